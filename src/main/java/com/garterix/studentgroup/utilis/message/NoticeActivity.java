/*
 * Lists notices kept in the SQLite table notice_info in a pull-to-refresh list and opens one in
 * MessageActivity when tapped. onCreate initializes DBHelper, fills data from the table with
 * queryAll and shows an empty placeholder. Clicking that placeholder runs mainMethod, which
 * downloads the notice XML, replaces every row and marks all of them unread. A pull gesture runs
 * PullToRefresh on a plain thread, which inserts only notices with ids above the stored maximum
 * and keeps existing read states. Both background paths report through myHandler: on LOAD_NEW_INFO
 * it rereads the table into data on the main thread, and on codes 100, 200 and 300 it shows a
 * toast.
 */
package com.garterix.studentgroup.utilis.message;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.HttpGet;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.myselfcentre.message.MessageActivity;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.HTTP;
import cz.msebera.android.httpclient.util.EntityUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

public class NoticeActivity extends Activity {
	/**
	 * Handler code meaning rows were written and the list should be reloaded from the database.
	 * Codes 100, 200 and 300 mark network, parse and server-read failures.
	 */
	private static final int LOAD_NEW_INFO = 5;

	/**
	 * Adapter rows, filled only by queryAll from notice_info in descending id order. Each map has
	 * the keys id, status, Title, createTime, wordTitle, wordPath and content.
	 */
	private ArrayList<HashMap<String, ?>> data = new ArrayList<HashMap<String, ?>>();
	private RTPullListView noticelistview;//下拉刷新自定义view	
	private BaseAdapter baseAdapter;
	private TextView mark;
	private ProgressDialog progressDialog;// Loading layout
	/**
	 * Shared by mainMethod and PullToRefresh, which each wrap the downloaded text in a new stream
	 * here before parsing.
	 */
	private InputStream isInputStream;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/****** 初始化数据库  *******/
		try {
			// DBHelper must be ready before queryAll and every later getDB call, and a
			// NameNotFoundException is only printed.
			DBHelper.init(this);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		setContentView(R.layout.notice_activity);

		//查询数据库中的信息
		queryAll();

		// 第一次运行，显示消息提示界面
		FirstLogin();
		

		/***** 配置数据源并显示到listview上 ****/
		noticelistview = (RTPullListView) findViewById(R.id.noticelistview);

		//配置下拉刷新事件回调
		noticelistview.setonRefreshListener(new RTPullListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				// Results arrive later through myHandler, which also ends the refresh indicator.
				PullToRefresh();//下拉刷新
			}
		});

		baseAdapter = new BaseAdapter() {
			@Override
			public int getCount() {
				// Counts whatever queryAll last loaded, so changes to data appear only after
				// notifyDataSetChanged.
				return data.size();
			}

			@Override
			public Object getItem(int i) {
				return data.get(i);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null) {
					// Recycled views are reused, so every field below is set on each call to avoid
					// showing a previous row's values.
					convertView = getLayoutInflater().inflate(R.layout.main_list_item, parent, false);
				}
				Map<String, ?> item = (Map<String, ?>) getItem(position);
				TextView title = (TextView) convertView.findViewById(R.id.titleTextView);
				TextView data = (TextView) convertView.findViewById(R.id.dataTextView);

				//设置数据状态
				mark = (TextView)convertView.findViewById(R.id.tv_mark);				
				mark.setText(item.get("status").toString());
				// Only the exact status 已读 written by onItemClick shows green, while 未读 and any
				// other value show red.
				if (item.get("status").toString().equals("已读")) {
					mark.setTextColor(Color.GREEN);
				}else{
					mark.setTextColor(Color.RED);
				}				

				title.setText(item.get("Title").toString());
				data.setText(item.get("createTime").toString());
				return convertView;
			}
		};

		//绑定adapter
		noticelistview.setAdapter(baseAdapter);

		//监听每一项单击事件
		noticelistview.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				//更新listview，将该项的状态设为“已读”
				HashMap<String, Object> hashHash = (HashMap<String, Object>) data.get(position - 1);
				String docId = hashHash.get("id").toString();
				// Replacing the map at the same index and notifying the adapter turns the row
				// green at once, before the database write.
				if (hashHash.containsKey("status")) {
					hashHash.remove("status");
					hashHash.put("status", "已读");					
					data.remove(position - 1);
					data.add(position - 1, hashHash);
					baseAdapter.notifyDataSetChanged();
				}

				//更新数据库
				SQLiteDatabase db = DBHelper.getDB();
				// Reads the stored row for the clicked id to get its fields for MessageActivity
				// and sets its status to 已读. If no row matches, the extras stay empty strings.
				Cursor cursor = db.query("notice_info", null, "id=?", new String[]{docId}, null, null, null);
				String wordTitle = "";
				String title = "";
				String wordPath = "";
				String content = "";
				while(cursor.moveToNext()){
					wordPath = cursor.getString(cursor.getColumnIndex("wordPath"));
					wordTitle = cursor.getString(cursor.getColumnIndex("wordTitle"));	
					title = cursor.getString(cursor.getColumnIndex("title"));
					content = cursor.getString(cursor.getColumnIndex("content"));

					ContentValues values = new ContentValues();
					values.put("status", "已读");
					// Persisting the read state lets it survive queryAll and PullToRefresh, and
					// only mainMethod's deleteAll resets it to unread.
					db.update("notice_info",values, "id=?",new String[]{String.valueOf(docId)});//更新数据库状态					
				}				
				
				Intent intent = new Intent(NoticeActivity.this,MessageActivity.class);				              
				cursor.close();
				//只保留"|"分割后的第一部分
				String imtes[] = wordTitle.split("\\|");
				intent.putExtra("Title", title);				
				intent.putExtra("WordTitle",imtes[0]);
				intent.putExtra("WordPath",wordPath);
				intent.putExtra("Content", content);

				startActivity(intent);
			}
		});
	}
	
	/*打开界面更新数据*/
	private void mainMethod() {
		// AsyncTask runs onPreExecute and onPostExecute on the main thread and doInBackground on a
		// worker thread.
		new AsyncTask<Integer, Integer, Integer>(){
			/*在后台中执行的方法*/
			@Override
			protected Integer doInBackground(Integer... arg0) {				
				try {
					String content = requestServerDara();
					// A null body means the request threw an IOException, so it is reported as a
					// server error, code 300.
					if (content == null) {
						myHandler.sendEmptyMessage(300);
						return null;
					}
					
					//创建一个输入流作为解析的源
					isInputStream = new ByteArrayInputStream(content.getBytes()); 

					List<Notice> list = new NoticeParseXML(isInputStream).getList();
					SQLiteDatabase db = DBHelper.getDB();
					// Every stored row is removed before reinsertion, so all notices, including
					// ones already read, come back as 未读, and an empty parsed list leaves the
					// table empty.
					deleteAll();

					int length = list.size();
					for (int k = 0; k < length; k++) {
						Notice notice = list.get(k);
						// ID text must be an integer string, since PullToRefresh compares these
						// ints against the stored maximum.
						int temid = Integer.parseInt(notice.getId());
						String tempTitle = notice.getTitle();
						String tempWordTitle = notice.getWordTitle();
						String tempWordPath = notice.getWordPath();
						String tempContent = notice.getContent();
						String tempCreateTime = notice.getCreateTime();

						ContentValues values = new ContentValues();
						values.put("id",temid);
						values.put("status", "未读");
						values.put("title", tempTitle);
						values.put("wordTitle", tempWordTitle);
						values.put("wordPath", tempWordPath);
						values.put("content", tempContent);
						values.put("createTime", tempCreateTime);
						db.insert("notice_info", null, values);
					}

					// The handler, not onPostExecute, reloads data from the table and refreshes
					// the adapter.
					myHandler.sendEmptyMessage(LOAD_NEW_INFO);
				} catch (XmlPullParserException e) {
					myHandler.sendEmptyMessage(200);
				} catch (IOException e) {
					myHandler.sendEmptyMessage(300);
				}
				return null;
			}

			@Override
			protected void onPreExecute() {
				showUpLoadingView();
				super.onPreExecute();
			}
			/*在UI线程中执行*/
			@Override
			protected void onPostExecute(Integer result) {
				progressDialog.dismiss();
				LinearLayout textView_isnull = (LinearLayout) findViewById(R.id.doc_isnull);

				// Toggles the placeholder on the current data size, the same check FirstLogin
				// makes at start-up.
				if (data.size()>0) {
					textView_isnull.setVisibility(View.GONE);
					Log.d("", "=======Gone");
				}else{
					textView_isnull.setVisibility(View.VISIBLE);
					Log.d("", "=======visible");
				}
				super.onPostExecute(result);
			}
		}.execute(0);
	}
	
	/*通过URL获取服务器上信息*/
	private String requestServerDara() {
		String html = null;
		// The base URL can be overridden by the system property notice.base.url, and the request
		// path is appended to it.
		HttpGet httpGet = new HttpGet(System.getProperty("notice.base.url", "http://192.168.168.5:8080/") + "OAWeb.aspx?PacketType=0002");
		DefaultHttpClient httpClient = new DefaultHttpClient();
		try {
			HttpResponse httpResponse = httpClient.execute(httpGet);
			HttpEntity httpEntity = httpResponse.getEntity();
			// The body is decoded as UTF-8 whatever the status code, so a non-200 reply is still
			// returned as text.
			html = EntityUtils.toString(httpEntity, HTTP.UTF_8);
		} catch (IOException e) {
			e.printStackTrace();
			// Null signals failure to both callers.
			return null;
		}
		return html;
	}
	
	/*下拉刷新*/
	private void PullToRefresh() {
		new Thread(new Runnable() {
			public void run() {
				try {				
					SQLiteDatabase db = DBHelper.getDB();
					String content = requestServerDara();
					try {
						// A failed request leaves content null, so getBytes throws and code 100
						// ends the refresh with a network toast.
						isInputStream = new ByteArrayInputStream(content.getBytes()); 
					} catch (Exception e) {
						myHandler.sendEmptyMessage(100);
						e.printStackTrace();
						return;
					}					
					List<Notice> list = new NoticeParseXML(isInputStream).getList();
					Cursor cursor = db.query("notice_info", null, null, null, null, null, "id DESC");
					int temMaxIdInDatabase;
					// The first row of the descending query holds the largest id. An empty table
					// gives 0, so every parsed notice is inserted.
					if (cursor.moveToPosition(0)) {
						String maxIdInDatabase = cursor.getString(cursor.getColumnIndex("id"));
						temMaxIdInDatabase = Integer.parseInt(maxIdInDatabase);
					}else{
						temMaxIdInDatabase = 0;
					}					
					
					cursor.close();
					//只插入比数据库中最大id更新的数据
					int length = list.size();
					for (int k = 0; k < length; k++) {
						Notice notice = list.get(k);
						int temid = Integer.parseInt(notice.getId());
						String tempTitle = notice.getTitle();
						String tempWordTitle = notice.getWordTitle();
						String tempWordPath = notice.getWordPath();
						String tempContent = notice.getContent();
						String tempCreateTime = notice.getCreateTime();

						// Example: with a stored maximum of 12 and server ids 10 to 14, only 13
						// and 14 are inserted as unread, and rows 10 to 12 keep their status.
						if (temid > temMaxIdInDatabase) {
							ContentValues values = new ContentValues();
							values.put("id",temid);
							values.put("status", "未读");
							values.put("title", tempTitle);
							values.put("wordTitle", tempWordTitle);
							values.put("wordPath", tempWordPath);
							values.put("content", tempContent);
							values.put("createTime",tempCreateTime);
							db.insert("notice_info", null, values);
						}
					}

					myHandler.sendEmptyMessage(LOAD_NEW_INFO);
				} catch (XmlPullParserException e) {
					myHandler.sendEmptyMessage(200);
				} catch (IOException e) {							
					myHandler.sendEmptyMessage(300);
				}
			}
		}).start();
	}
	
	/*处理线程发过来的消息*/
	private Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case LOAD_NEW_INFO:
				queryAll();
				baseAdapter.notifyDataSetChanged();
				// Every branch ends the pull indicator, since any of these codes may come from
				// PullToRefresh.
				noticelistview.onRefreshComplete();
				break;
			case 100:
				noticelistview.onRefreshComplete();
				Toast toast =Toast.makeText(NoticeActivity.this,"请检查网络连接是否正确", Toast.LENGTH_SHORT);
				//设置toast显示的位置  
				toast.setGravity(Gravity.CENTER, 0, 0);  
				toast.show(); 
				break;
			case 200:
				noticelistview.onRefreshComplete();
				showDataErrorMessage();
				break;
			case 300:
				noticelistview.onRefreshComplete();
				showServerErrorMessage();
				break;
			}
		}			
	};
	
	/*显示服务器问题*/
	private void showServerErrorMessage(){
		Toast toast =Toast.makeText(NoticeActivity.this, "请检查网络连接是否正确", Toast.LENGTH_SHORT);
		//设置toast显示的位置  
		toast.setGravity(Gravity.CENTER, 0, 0);  
		toast.show();   
	}
	
	/*显示数据格式问题*/
	private void showDataErrorMessage(){
		Toast toast =Toast.makeText(NoticeActivity.this, "数据格式异常", Toast.LENGTH_SHORT);
		//设置toast显示的位置  
		toast.setGravity(Gravity.CENTER, 0, 0);  
		toast.show();   
	}
	
	/*删除数据库表*/
	private void deleteAll(){
		SQLiteDatabase db = DBHelper.getDB();
		// A null where clause deletes every row of notice_info.
		db.delete("notice_info", null, null);
	}
	
	/*更新显示数据库中信息*/
	private void queryAll(){
		SQLiteDatabase db = DBHelper.getDB();
		Cursor cursor = db.query("notice_info", null, null, null, null, null, "id DESC");
		// data is cleared before refilling, so rows removed from the table also leave the list.
		if (data.size() > 0) {
			data.clear();
		}
		while(cursor.moveToNext()){
			HashMap<String, String> item = new HashMap<String, String>();
			String id = cursor.getString(cursor.getColumnIndex("id"));
			String status = cursor.getString(cursor.getColumnIndex("status"));
			String title = cursor.getString(cursor.getColumnIndex("title"));
			String wordTitle = cursor.getString(cursor.getColumnIndex("wordTitle"));
			String wordPath = cursor.getString(cursor.getColumnIndex("wordPath"));
			String content = cursor.getString(cursor.getColumnIndex("content"));
			String createTime = cursor.getString(cursor.getColumnIndex("createTime"));

			item.put("id", id);
			item.put("status", status);
			// Stored under Title rather than title because getView reads that key.
			item.put("Title", title);
			item.put("createTime", createTime);
			item.put("wordTitle", wordTitle);
			item.put("wordPath", wordPath);
			item.put("content", content);
			data.add(item);
		}
		cursor.close();
	}
	
	/*第一次登陆时显示信息*/
	private void FirstLogin(){
		final LinearLayout textView_isnull = (LinearLayout) findViewById(R.id.doc_isnull);
		// The placeholder shows only when the table had no rows at start-up.
		if (data.size() > 0) {
			textView_isnull.setVisibility(View.GONE);
			Log.d("", "=======Gone");
		}else{
			textView_isnull.setVisibility(View.VISIBLE);
			Log.d("", "=======visible");
		}

		//监听事件：点击该空布局开始拉数据
		textView_isnull.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				textView_isnull.setVisibility(View.GONE);
				// Fetching runs asynchronously, so this notify only redraws the current data, and
				// new rows appear after the handler's reload.
				mainMethod();//开始拉数据
				if (baseAdapter != null) {
					baseAdapter.notifyDataSetChanged();
				}
			}
		});
	}

	
	/*显示加载中*/
	private void showUpLoadingView() {
		// One dialog is created lazily and reused, and onPostExecute dismisses it.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setProgressStyle(android.app.ProgressDialog.STYLE_HORIZONTAL);
		}
		// Skipping show when the dialog is already visible avoids showing it twice.
		if (!progressDialog.isShowing()) {
			progressDialog.setMessage("正在加载...");
			progressDialog.show();
		}
	}
}
