/*
 * Sends one ApiRequest to the server and returns its typed response. execute validates the
 * request, merges its text parameters with method, appKey and timestamp, and signs the sorted set
 * with SM3. It then sends the set as a query string or a form body and parses the JSON reply. The
 * only state shared between calls is the final configuration and the OkHttpClient.
 */
package cn.valnetia.ca.sdk;

import cn.valnetia.ca.sdk.utils.Sm3Utils;
import com.alibaba.fastjson.JSON;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.bouncycastle.util.encoders.Hex;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

/**
 * 默认客户端：校验、SM3签名、HTTP发送、JSON解析
 */
public class DefaultApiClient implements ApiClient {

    private final String serverUrl;
    private final String appKey;
    private final String secretKey;
    private final OkHttpClient client = new OkHttpClient();

    public DefaultApiClient(String serverUrl, String appKey, String secretKey) {
        this.serverUrl = serverUrl;
        this.appKey = appKey;
        this.secretKey = secretKey;
    }

    @Override
    public <T extends ApiResponse> T execute(ApiRequest<T> request) throws ApiException, IOException {
        request.check();
        // TreeMap keeps keys sorted, which fixes the order in which they enter the signature; null
        // values from getTextParams are skipped.
        Map<String, String> params = new TreeMap<>();
        Map<String, String> text = request.getTextParams();
        if (text != null) {
            text.forEach((k, v) -> {
                if (v != null) {
                    params.put(k, v);
                }
            });
        }
        // These three are put after the request's own parameters, so they overwrite any text
        // parameter with the same name.
        params.put("method", request.getApiMethodName());
        params.put("appKey", appKey);
        params.put("timestamp", String.valueOf(request.getTimestamp()));
        // The signed string is secretKey, then each key and value in key order, then secretKey.
        // For example, secret s with appKey=a, method=m, timestamp=1 gives
        // "sappKeyamethodmtimestamp1s". sign is added afterwards, so it is not part of its own
        // input.
        StringBuilder sb = new StringBuilder(secretKey);
        params.forEach((k, v) -> sb.append(k).append(v));
        params.put("sign", Hex.toHexString(Sm3Utils.sm3Digest(sb.append(secretKey).toString())));

        Request.Builder rb = new Request.Builder();
        // Only GET, in any case, uses the query string; every other method sends a UTF-8 form
        // body.
        if ("GET".equalsIgnoreCase(request.getExecuteMethod())) {
            HttpUrl.Builder ub = HttpUrl.get(serverUrl).newBuilder();
            params.forEach(ub::addQueryParameter);
            rb.url(ub.build()).get();
        } else {
            FormBody.Builder fb = new FormBody.Builder(StandardCharsets.UTF_8);
            params.forEach(fb::add);
            rb.url(serverUrl).post(fb.build());
        }
        if (request.getHeaderMap() != null) {
            request.getHeaderMap().forEach(rb::header);
        }
        String body;
        try (Response resp = client.newCall(rb.build()).execute()) {
            // Any non-2xx status ends the call with an IOException naming the status code, before
            // the body is read.
            if (!resp.isSuccessful()) {
                throw new IOException("HTTP " + resp.code());
            }
            body = resp.body().string();
        }
        T response = JSON.parseObject(body, request.getResponseClass());
        if (response.getErrorCode() != 0) {
            throw new ApiException(response.getErrorCode(), response.getMsg());
        }
        return response;
    }
}
