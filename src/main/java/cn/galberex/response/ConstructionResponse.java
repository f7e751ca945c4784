/*
 * Reply whose data object holds only the id of a construction.
 */
package cn.galberex.response;

public class ConstructionResponse extends BaseResponse {
    public Construction data;

    public class Construction{
        public String id;
    }

}
