/*
 * Sends EasyHttp requests to the server that AppRunner starts and waits on each with
 * Screens.runUntil, which lets running calls finish and idles the main looper so callbacks are
 * delivered. A callback wrapped in CallBackProxy gets the BaseAPI envelope's data, or an
 * ApiException for an error code. A bare SimpleCallBack<String> gets the body as sent, and HTTP
 * failures arrive as an ApiException carrying the status.
 */
package com.selravel.smartjilin.data;

import com.example.moduleeasyhttp.URL;
import com.selravel.smartjilin.AppRunner;
import com.selravel.smartjilin.Screens;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.DifferentBean;
import com.selravel.smartjilin.model.PersonBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Requests as the screens make them, through EasyHttp as ProjectApp sets it up, against the backend stand-in. */
@RunWith(AppRunner.class)
public class EasyHttpTest {
    /**
     * A new instance per test: its constructor stops services, answers leftover requests and
     * resets the click timer.
     */
    private final Screens screens = new Screens();

    @Test
    public void envelopeSuccessHandsOverItsData() {
        RuntimeEnvironment.getApplication();
        AtomicReference<DifferentBean> got = new AtomicReference<>();
        // The trailing {} makes an anonymous subclass, so BaseAPI<DifferentBean> stays readable at
        // runtime for parsing the envelope.
        EasyHttp.get(URL.Api_SYSTEM_SKIN).execute(new CallBackProxy<BaseAPI<DifferentBean>, DifferentBean>(
                new SimpleCallBack<DifferentBean>() {
                    // A failure leaves got null, so the wait below fails after 5 s.
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(DifferentBean bean) {
                        got.set(bean);
                    }
                }) {
        });
        // Polls in 100 ms steps of app time, up to 5000 ms, until the callback has stored its
        // bean.
        assertTrue(screens.runUntil(5000, () -> got.get() != null));
        assertEquals("SYSTEM_SKIN", got.get().getDifferent_xm());
    }

    @Test
    public void businessErrorReachesOnErrorWithCodeAndMessage() {
        RuntimeEnvironment.getApplication();
        AtomicReference<ApiException> err = new AtomicReference<>();
        AtomicReference<PersonBean> ok = new AtomicReference<>();
        // A number the server knows no member for, so the envelope carries an error code.
        EasyHttp.get(URL.Api_Member_GetInfo).params("member_tel", "19900000000")
                .execute(new CallBackProxy<BaseAPI<PersonBean>, PersonBean>(new SimpleCallBack<PersonBean>() {
                    @Override
                    public void onError(ApiException e) {
                        err.set(e);
                    }

                    @Override
                    public void onSuccess(PersonBean bean) {
                        ok.set(bean);
                    }
                }) {
                });
        assertTrue(screens.runUntil(5000, () -> err.get() != null));
        assertNull(ok.get());
        // Code and message come from the envelope, not the HTTP status.
        assertEquals(2000, err.get().getCode());
        assertEquals("用户不存在", err.get().getMessage());
    }

    @Test
    public void rawCallbackGetsTheBodyAndHttpErrorsTheirStatus() {
        RuntimeEnvironment.getApplication();
        AtomicReference<String> body = new AtomicReference<>();
        AtomicReference<ApiException> err = new AtomicReference<>();
        EasyHttp.get(URL.Api_SYSTEM_AI).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(String s) {
                body.set(s);
            }
        });
        // A path the server has no handler for.
        EasyHttp.get("api/No/SuchPath").execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                err.set(e);
            }

            @Override
            public void onSuccess(String s) {
            }
        });
        assertTrue(screens.runUntil(5000, () -> body.get() != null && err.get() != null));
        assertTrue(body.get().startsWith("{\"code\":1000"));
        // For an HTTP failure the code is the status itself.
        assertEquals(404, err.get().getCode());
        assertNotNull(err.get().getMessage());
    }
}
