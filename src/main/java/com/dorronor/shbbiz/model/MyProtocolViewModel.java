/*
 * getContent makes the LiveData and starts the one request on its first call. Later calls return
 * the same object, so an observer added later still gets a value that has already arrived.
 */
package com.dorronor.shbbiz.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallbackWithGenericity;
import com.biz.httputils.mode.BaseResponse;

/** The agreement page addresses, asked of the server once per view model. */
public class MyProtocolViewModel extends ViewModel {
    private MutableLiveData<ProtocolModel> content;

    public LiveData<ProtocolModel> getContent() {
        // This null check is why the request runs once. A failed answer or a non-"0" answer leaves
        // the LiveData with no value, and the request is not tried again for this view model.
        if (content == null) {
            content = new MutableLiveData<>();
            HttpRequestUtil.httpRequestWithGenericity("magic/protocol", "{}",
                    new HttpRequestCallbackWithGenericity<BaseResponse<ProtocolModel>>() {
                        @Override
                        public void onSuccess(BaseResponse<ProtocolModel> response) {
                            if ("0".equals(response.getError())) {
                                content.setValue(response.getData());
                            }
                        }
                    });
        }
        return content;
    }
}
