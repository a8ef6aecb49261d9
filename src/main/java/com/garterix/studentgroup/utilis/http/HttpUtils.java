/*
 * Two blocking HTTP helpers that return the response body as a String and never throw.
 * sendPostMessage posts form parameters with Apache HttpClient, and sendGetMessage reads a URL
 * with HttpURLConnection. Each failure is reported through CrashReport.postCatchedException and
 * printed, then turned into an empty or partial string, so callers must treat "" as failure. Each
 * call builds and releases its own client or connection, so no state is shared between calls.
 */
package com.garterix.studentgroup.utilis.http;

import com.tencent.bugly.crashreport.CrashReport;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.HttpStatus;
import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.client.ClientProtocolException;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.entity.UrlEncodedFormEntity;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.conn.ConnectTimeoutException;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.params.CoreConnectionPNames;
import cz.msebera.android.httpclient.util.EntityUtils;
import cz.msebera.android.httpclient.util.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.List;

public class HttpUtils {
	/*发送post请求*/
	public static String sendPostMessage(String url, List<NameValuePair> paramsList, String rev) {
		// Stays "" unless a 200 response with a body arrives, so this is what callers get on every
		// failure path.
		String reMsg = "";
		HttpClient httpClient = null;
		try {
			// Request parameters are always form-encoded as UTF-8, independent of rev, which only
			// decodes the response.
			HttpEntity paramEntity = new UrlEncodedFormEntity(paramsList, "UTF-8");
			HttpPost httpPost = new HttpPost(url);
			httpPost.setEntity(paramEntity);
			httpClient = new DefaultHttpClient();
			//设置http参数
			httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT,20000);//连接超时
			httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT,20000);//读取数据的超时
			HttpResponse httpResponse = httpClient.execute(httpPost);
			int httpStatus = httpResponse.getStatusLine().getStatusCode();
			// Any status other than 200, e.g. 404 or a 302 redirect, leaves reMsg as "".
			boolean bool = httpStatus == HttpStatus.SC_OK;
			if (bool == true) {
				//请求成功
				HttpEntity entity = httpResponse.getEntity();
				if (entity != null) {
					reMsg = EntityUtils.toString(entity, rev); // 使用传递过来的rev(编码)
				}
			}
			// Example: a 500 reply leaves reMsg "" and is reported as
			// http_post_empty,http_status_code:500, and a 200 reply with an empty body is reported
			// the same way with 200.
			if (reMsg == null || TextUtils.isEmpty(reMsg))
				CrashReport.postCatchedException(new Throwable("http_post_empty,http_status_code:"+httpResponse.getStatusLine().getStatusCode()));
		} catch (SocketTimeoutException e){
			CrashReport.postCatchedException(new Throwable("http_post_socket_timeout:"+e.getMessage()));
			e.printStackTrace();
		} catch (ConnectTimeoutException e){
			CrashReport.postCatchedException(new Throwable("http_connect_timeout:"+e.getMessage()));
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			CrashReport.postCatchedException(new Throwable("http_client_protocol:"+e.getMessage()));
			e.printStackTrace();
		} catch (IOException e) {
			CrashReport.postCatchedException(new Throwable("http_io_exception:"+e.getMessage()));
			e.printStackTrace();
		} catch (Exception e){
			CrashReport.postCatchedException(new Throwable("http_exception:"+e.getMessage()));
			e.printStackTrace();
		} finally {
			if (httpClient != null) {
				// Shutting down the manager releases the connection of this one-off client on
				// every path, including exceptions.
				httpClient.getConnectionManager().shutdown();
			}
		}
		return reMsg;
	}

	/*发送get请求*/
	public static String sendGetMessage(String urlStr) {
		// Left null when the URL is malformed or the connection cannot be opened, which makes the
		// method return "".
		StringBuffer sb = null;
		HttpURLConnection httpUrlConnection = null;
		BufferedReader in = null;
		try {
			URL url = new URL(urlStr);
			httpUrlConnection = (HttpURLConnection) url.openConnection();
			// Only a 5 second read timeout is set here, unlike the 20 second timeouts of the POST
			// helper.
			httpUrlConnection.setReadTimeout(5000);
			httpUrlConnection.setRequestMethod("GET");
			sb = new StringBuffer();
			in = new BufferedReader(new InputStreamReader(
					httpUrlConnection.getInputStream(), "UTF-8"));
			String reMsg = "";
			// readLine drops line terminators, so a body of two lines "a" and "b" comes back as
			// "ab".
			while ((reMsg = in .readLine()) != null) {
				sb.append(reMsg);
			}
		} catch (MalformedURLException e) {
			CrashReport.postCatchedException(new Throwable("http_MalformedURLException:"+e.getMessage()));
			e.printStackTrace();
		} catch (IOException e) {
			CrashReport.postCatchedException(new Throwable("http_IOException:"+e.getMessage()));
			e.printStackTrace();
		} catch (Exception e){
			CrashReport.postCatchedException(new Throwable("http_Exception:"+e.getMessage()));
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (httpUrlConnection != null) {
				httpUrlConnection.disconnect();
			}
		}
		// A read error midway returns the lines appended so far rather than "".
		return sb == null ? "" : sb.toString();
	}
}
