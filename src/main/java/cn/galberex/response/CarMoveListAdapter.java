/*
 * Reply with the base status fields and a CarMoveList content list.
 */
package cn.galberex.response;

import cn.galberex.entity.CarMoveList;

import java.util.List;

public class CarMoveListAdapter extends BaseResponse {
    public List<CarMoveList> content;
}
