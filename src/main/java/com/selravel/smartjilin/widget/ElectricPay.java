/*
 * Requests a payment page URL for the item code set in getSendParams and opens it in
 * GuangDaADActivity. getGDUrl posts the signed parameters built by getSendParams; its callback
 * decodes the reply envelope and passes the URL on in a Bundle under "GDUrl". getSendParams turns
 * the business fields into JSON, Base64-encodes that JSON as reqdata, and signs the raw JSON
 * together with the site code, version and transaction code. HttpResonseModel is the Gson shape of
 * the reply envelope; verifyhttpResonse also uses it to check a reply's signature against an
 * embedded public key.
 */
package com.selravel.smartjilin.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Base64;

import com.example.moduleeasyhttp.http.OkHttpHelper;
import com.example.moduleeasyhttp.http.SpotsCallBack;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.DeviceIdUtil;
import com.example.moduletools.utils.MyLog;
import com.google.gson.Gson;
import com.selravel.smartjilin.gdbank.GDBankBean;
import com.selravel.smartjilin.gdbank.SignUtil;
import com.selravel.smartjilin.gdbank.StringUtil;
import com.selravel.smartjilin.gdbank.VerifyUtil;
import com.selravel.smartjilin.view.GuangDaADActivity;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.methods.CloseableHttpResponse;

public class ElectricPay {

    private String TAG = "WaterPay";

    /**
     * Must be an Activity, because the success callback casts it to start the next screen; the
     * device id sent as userId is also read through it.
     */
    private Context mContext;

    public ElectricPay(Context context) {
        mContext = context;
    }

    /**
     * 获取广大银行url
     */
    public void getGDUrl() {
        // getSendParams is evaluated before the post is issued, and the reply is handled only in
        // the callback below.
        OkHttpHelper.getInstance().post("https://yaoyao.cebbank.com/LifePayment/getReqData.json", getSendParams(), new SpotsCallBack<String>(mContext, true) {
            @Override
            public void onSuccess(Response response, String s) {
                try {
                    MyLog.i(TAG, "电费数据:" + s);
                    MyLog.i(TAG, "电费用户标识:" + DeviceIdUtil.getDeviceId(mContext));
                    //只要解析这些东西就可以了
                    HttpResonseModel httpResonseModel = new Gson().fromJson(s, HttpResonseModel.class);
                    String respData = httpResonseModel.getRespData();
                    String respCode = httpResonseModel.getRespCode();
                    String respMsg = httpResonseModel.getRespMsg();
                    String signature = httpResonseModel.getSignature();
                    // respData is Base64 text that wraps a JSON object; it is decoded with the
                    // platform charset and parsed into GDBankBean, whose url is the only value
                    // passed on. A null respData or bad Base64 throws here, the catch below
                    // swallows it, and no screen opens.
                    byte[] decode = Base64.decode(respData, Base64.DEFAULT);
                    String s1 = new String(decode);
                    GDBankBean gdBankBean = new Gson().fromJson(s1, GDBankBean.class);
                    MyLog.i(TAG, "gdbank_callback:" + gdBankBean.getUrl());
                    Bundle bundle = new Bundle();
                    // A null url from the bean is still put under this key and passed on.
                    bundle.putString("GDUrl", gdBankBean.getUrl());
                    ActivityUtil.startActivity((Activity) mContext, GuangDaADActivity.class, bundle, false);

                } catch (Exception e) {
                    // Any failure in parsing, decoding or the Activity cast ends here: it is only
                    // printed, and no activity is started.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                try {
                    // Request failures are only printed here; nothing is shown and nothing is
                    // retried.
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取发送参数
     */
    private Map<String, String> getSendParams() {
        Gson gson = new Gson();
//      业务参数：
        Map<String, String> postParam = new HashMap<>();
        // These are fixed business codes; userId is the device id, which is the same value the
        // success callback logs.
        postParam.put("outputType", "31");
        postParam.put("transType", "01");
        postParam.put("canalType", "13");
        postParam.put("userId", DeviceIdUtil.getDeviceId(mContext));
        postParam.put("itemCode", "619098188");
        // The encoded reqdata and the signed text both come from this one JSON string, so they
        // list the same fields in the same order, even though HashMap order is unspecified.
        String sreqData = gson.toJson(postParam);
        byte[] bytes = sreqData.getBytes();
        // Base64.DEFAULT wraps lines, so reqdata contains newline characters; for example, a
        // 100-byte JSON becomes 136 Base64 characters broken after the 76th. The byte round trip
        // that follows yields the same text as a String.
        byte[] basea = Base64.encodeToString(bytes, Base64.DEFAULT).getBytes();
        String reqdata = new String(basea);
        // 签名内容：siteCode + version + transacCode + 原始业务参数
        String signature = SignUtil.getSign("YOUR_RSA_PRIVATE_KEY",
                "YOUR_SITE_CODE" + "1.0.0" + "TMRI_ORDER_GETURL" + sreqData, "utf-8");
        // siteCode, version and transacCode here must equal the values joined into the signed text
        // above, or the signature will not match the request.
        Map<String, String> params = new HashMap<>();
        params.put("siteCode", "YOUR_SITE_CODE");
        params.put("version", "1.0.0");
        params.put("deviceType", "2");
        params.put("transacCode", "TMRI_ORDER_GETURL");
        params.put("charset", "utf-8");
        params.put("reqdata", reqdata);
        params.put("signature", signature);
        return params;
    }

    /**
     * Gson fills these fields by name, so they must keep matching the reply's JSON keys; a key the
     * reply lacks leaves its field null.
     */
    class HttpResonseModel {
        private String respData;
        private String respCode;
        private String respMsg;
        private String signature;

        public String getRespData() {
            return respData;
        }

        public void setRespData(String respData) {
            this.respData = respData;
        }

        public String getRespCode() {
            return respCode;
        }

        public void setRespCode(String respCode) {
            this.respCode = respCode;
        }

        public String getRespMsg() {
            return respMsg;
        }

        public void setRespMsg(String respMsg) {
            this.respMsg = respMsg;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }
    }


    /**
     * Reads an Apache HttpClient response body, decodes respData the same way onSuccess does,
     * prints the four reply values, and checks the signature with the embedded Base64 public key.
     * The outcome is only printed: nothing is returned, and nothing is thrown when verification
     * fails.
     */
    private void verifyhttpResonse(CloseableHttpResponse httpResponse) throws IOException {
        //只要解析这些东西就可以了
        HttpResonseModel httpResonseModel = new Gson().fromJson(StringUtil.parseResponseToStr(httpResponse), HttpResonseModel.class);
        String respData = httpResonseModel.getRespData();
        String respCode = httpResonseModel.getRespCode();
        String respMsg = httpResonseModel.getRespMsg();
        String signature = httpResonseModel.getSignature();
        byte[] decode = Base64.decode(respData, Base64.DEFAULT);
        String s1 = new String(decode);
        System.out.println("返回应答，respCode=" + respCode);
        System.out.println("返回应答，respMsg=" + respMsg);
        System.out.println("返回应答，signature=" + signature);
        System.out.println("返回应答，respData=" + s1);
//      返回值验签
        boolean verify = VerifyUtil.verify("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCB" +
                "iQKBgQDou5IeiQx/vDqNaomXMkgvCj8dZXwDkQ7iJrsXL4pOj06D4/WEIRqWy6" +
                "sexRGlYwxWLD2Bck5KAEDg" +
                "Lk8+T+RPiXUS+IlDphq9qPyLPIx4ZQ" +
                "MKmKZWcwwLaZ/I/F1xJruMRcn" +
                "QMEIk8cbjXa1tWUk1yAxKqEXe77zPdC" +
                "UhxjF8RwIDAQAB", signature, respCode + respMsg + s1, "utf-8");
        // verify is true only when the signature matches respCode + respMsg + decoded respData
        // joined in that order; a null code or message is joined as the text null.
        System.out.println("返回应答" + (verify ? "验签通过!!!" : "验签失败!!!"));
    }

}
