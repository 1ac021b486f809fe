package com.example.moduletools.websocket.dispatcher;

import com.alibaba.fastjson.JSON;
import com.example.moduletools.websocket.common.CommonResponseEntity;
import com.wulaquan.modulewebsocket.SocketListener;
import com.wulaquan.modulewebsocket.bean.ErrorResponse;
import com.wulaquan.modulewebsocket.bean.Response;
import com.wulaquan.modulewebsocket.dispatcher.IResponseDispatcher;

/**
 * 直播间消息分发
 * Only messages that parse as CommonResponseEntity with a data.zt reach onMessageResponse, so the
 * screens can read getData().getZt() straight away. Anything else (heartbeats, plain text,
 * broken JSON) is handed to onSendMessageError as ERROR_DATA_PARSE with the received text.
 */
public class AppResponseDispatcher implements IResponseDispatcher {

    @Override
    public void onMessageResponse(Response response, SocketListener delivery) {
        String text = response == null ? null : response.getResponseText();
        try {
            CommonResponseEntity entity = JSON.parseObject(text, CommonResponseEntity.class);
            if (entity != null && entity.getData() != null && entity.getData().getZt() != null) {
                delivery.onMessageResponse(response);
                return;
            }
            delivery.onSendMessageError(new ErrorResponse(ErrorResponse.ERROR_DATA_PARSE, text, null));
        } catch (Exception e) {
            delivery.onSendMessageError(new ErrorResponse(ErrorResponse.ERROR_DATA_PARSE, text, e));
        }
    }

    @Override
    public void onSendMessageError(ErrorResponse error, SocketListener delivery) {
        delivery.onSendMessageError(error);
    }
}
