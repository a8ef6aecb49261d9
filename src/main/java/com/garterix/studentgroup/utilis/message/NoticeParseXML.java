/*
 * Parses a notice XML stream with XmlPullParser inside the constructor, so getList only returns
 * the finished result. Each list element starts a new Notice, and its child tags ID, title,
 * wordTitle, wordPath, content and createTime fill the matching fields from their text. The
 * closing list tag appends the notice, so notices keep document order. Tag names are matched
 * exactly and case-sensitively, and other tags are skipped.
 */
package com.garterix.studentgroup.utilis.message;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

	public class NoticeParseXML {
		private Notice notice;
		/**
		 * Created at START_DOCUMENT, so it exists even when the document holds no list elements.
		 */
		private List<Notice> personList;
	
		//解析xml输入流，在调用处通过getList拿到List
		public NoticeParseXML(InputStream inputStream) throws XmlPullParserException, IOException{
			XmlPullParser parser =Xml.newPullParser();//由android.util.Xml创建一个XmlPullParser实例  
			parser.setInput(inputStream, "UTF-8");//设置输入流 并指明编码方式  
			  
			int eventType=parser.getEventType();  
			while (eventType != XmlPullParser.END_DOCUMENT){
				switch(eventType) {
					case XmlPullParser.START_DOCUMENT: 
						personList = new ArrayList<Notice>();
						break;
					case XmlPullParser.START_TAG:
						if("list".equals(parser.getName())) {
							notice = new Notice();
						}
						else if ("ID".equals(parser.getName())) {
							// nextText reads the element text and moves to its end tag, so the
							// next event comes after this child.
							String result = parser.nextText(); //获取解析出来的数据
							notice.setId(result);
						}
						else if ("title".equals(parser.getName())) {
							String result = parser.nextText(); //获取解析出来的数据
							notice.setTitle(result);								
						}
						else if ("wordTitle".equals(parser.getName())) {
							String result = parser.nextText(); //获取解析出来的数据
							notice.setWordTitle(result);
						}
						else if ("wordPath".equals(parser.getName())) {
							String result = parser.nextText(); //获取解析出来的数据
							notice.setWordPath(result);
						}	
						else if ("content".equals(parser.getName())) {
							String result = parser.nextText(); //获取解析出来的数据
							notice.setContent(result);
						}
						else if ("createTime".equals(parser.getName())) {
							String result = parser.nextText(); //获取解析出来的数据
							notice.setCreateTime(result);
						}
						break;
					case XmlPullParser.END_TAG:
						if("list".equals(parser.getName())){
							personList.add(notice);//将notice添加到集合
							// Cleared after adding, so the next notice starts from a fresh object
							// created at its own list tag.
							notice = null;
						}
						break;
				}		
				eventType = parser.next(); //获取下一个事件类型          
			}
		}  
		public List<Notice> getList(){
			return personList;
		}		
	}
