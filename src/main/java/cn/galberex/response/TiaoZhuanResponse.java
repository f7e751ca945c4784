/*
 * Reply whose data object carries a single url string, alongside the BaseResponse fields.
 */
package cn.galberex.response;

public class TiaoZhuanResponse extends BaseResponse {
    public TiaoZhuan data;

    public static class TiaoZhuan {
        public String url;
    }
}
