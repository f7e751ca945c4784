/*
 * Reply whose list of ChargingPile entries arrives in data, not content.
 */
package cn.galberex.response;

import cn.galberex.entity.ChargingPile;

import java.util.ArrayList;

public class ChargingPileResponse extends BaseResponse {
    public ArrayList<ChargingPile> data;
}
