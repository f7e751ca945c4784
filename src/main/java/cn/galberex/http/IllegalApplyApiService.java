/*
 * Declares the Retrofit endpoints for the reservation workflow, each returning an RxJava
 * Observable that sends its HTTP request only when subscribed. GET methods send their arguments as
 * URL query parameters, while the two @Multipart POST methods send RequestBody parts. Every method
 * takes a sessionKey, and six of the eleven also take an illegalReservationId. Instances come from
 * IllegalApplyHttpMethods, which resolves these relative paths against its base URL and decodes
 * response bodies into the declared response types with Gson.
 */
package cn.galberex.http;

import cn.galberex.entity.GetSignIn;
import cn.galberex.response.BaseResponse;
import cn.galberex.response.IllegalApplyResponse;
import cn.galberex.response.IllegalReservationDetailResponse;
import cn.galberex.response.IllegalReservationListResponse;
import cn.galberex.response.IllegalReservationResponse;
import cn.galberex.response.registerApply.RegisterMsgResponse;

import com.squareup.okhttp.RequestBody;

import java.util.List;
import java.util.Map;

import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.PartMap;
import retrofit.http.Query;

import rx.Observable;

public interface IllegalApplyApiService {

    /**
     * 获取列表
     */
    @GET("JTbao/service/reservation/getIllegalList.htm")
    Observable<IllegalReservationResponse> getIllegalReservation(@Query("sessionKey") String sessionKey,
                                                                 @Query("illegalReservationId") String illegalReservationId);

    /**
     * 预约
     */
    @GET("JTbao/service/reservation/IllegalReservation.htm")
    Observable<BaseResponse> queryIllegalReservation(@Query("sessionKey") String sessionKey,
                                                     @Query("illegalReservationId") String illegalReservationId,
                                                     @Query("verificationCode") String verificationCode);

    /**
     * Unlike its neighbours this has no description; it sends illegalReservationId with
     * engineNumber and yields a bare BaseResponse with no typed payload.
     */
    @GET("JTbao/service/reservation/getIllegal.htm")
    Observable<BaseResponse> getIllegal(@Query("sessionKey") String sessionKey,
                                        @Query("illegalReservationId") String illegalReservationId,
                                        @Query("engineNumber") String engineNumber);

    /**
     * 获取业务办理情况
     */
    @GET("JTbao/service/reservation/getIllegalReservationList.htm")
    Observable<IllegalReservationListResponse> getIllegalReservationList(@Query("sessionKey") String sessionKey);

    /**
     * 获取业务办理详情
     */
    @GET("JTbao/service/reservation/getIllegalReservationDetail.htm")
    Observable<IllegalReservationDetailResponse> getIllegalReservationDetail(
            @Query("sessionKey") String sessionKey,
            @Query("illegalReservationId") String illegalReservationId);

    /**
     * 违法预申请
     */
    @GET("JTbao/service/reservation/IllegalApply.htm")
    Observable<IllegalApplyResponse> getIllegalApply(
            @Query("sessionKey") String sessionKey,
            @Query("engineNumber") String engineNumber,
            @Query("carNumber") String carNumber,
            @Query("phone") String phone,
            @Query("type") String type,
            @Query("shtydmzh") String shtydmzh,
            @Query("hpzl") String hpzl);

    /**
     * 获取上次填写的登记备案信息
     */
    @GET("JTbao/service/reservation/getRegisterMsg.htm")
    Observable<RegisterMsgResponse> getRegisterMsg(@Query("sessionKey") String sessionKey);

    /**
     * 填写签收情况
     */
    @Multipart
    @POST("JTbao/service/reservation/getSignIn.htm")
    Observable<BaseResponse> getSignIn(@Part("sessionKey") RequestBody sessionKey,
                                       @Part("illegalReservationId") RequestBody illegalReservationId,
                                       @Part("qsqk") List<GetSignIn> qsqk);

    /**
     * 登记备案
     */
    @Multipart
    @POST("JTbao/service/reservation/sendRegisterInfo.htm")
    Observable<BaseResponse> sendRegisterInfo(@Part("sessionKey") RequestBody key,
                                              @Part("phone") RequestBody phone,
                                              @Part("shtydmzh") RequestBody shtydmzh,
                                              @Part("unitName") RequestBody unitName,
                                              @PartMap Map<String, RequestBody> imgs,
                                              @Part("administrant") RequestBody administrant,
                                              @Part("administrantNo") RequestBody administrantNo,
                                              @Part("warrantTime") RequestBody warrantTime,
                                              @Part("vCode") RequestBody vCode);

    /**
     * 发送登记备案验证码
     */
    @GET("JTbao/service/reservation/sendVerificationCode.htm")
    Observable<BaseResponse> sendVerificationCode(@Query("sessionKey") String sessionKey,
                                                  @Query("phone") String phone);

    /**
     * 重新获取验证码
     */
    @GET("JTbao/service/reservation/getAgainVerificationCode.htm")
    Observable<IllegalApplyResponse> getAgainVerificationCode(@Query("sessionKey") String sessionKey,
                                                              @Query("illegalReservationId") String illegalReservationId);
}
