/*
 * Pairs an id and crowding values with a list of Pointspoly_x_y coordinates, which stays null
 * until assigned.
 */
package cn.galberex.entity;

import java.util.List;

public class LoadinfolistContent {
    public String id;
    public String roadCrowedIndex;
    public String roadCrowedState;
    public List<Pointspoly_x_y> pointspoly;
}
