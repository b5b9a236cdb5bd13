/*
 * Parses an XML string with Android's pull parser into one XMLData, copying the text of title,
 * pubdate, clickcounturl, author, source and bodycontent elements into the matching setters. The
 * object is made at START_DOCUMENT, so every later tag finds it. A tag that appears more than once
 * overwrites the earlier value, and tags with other names are skipped.
 */
package com.brarotia.allcars.utils;

import android.util.Xml;

import com.brarotia.allcars.modle.XMLData;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 将XML解析文件改为PULL解析适合文件大，内容多
 */
public class PullToXml {
	/**
	 * 采用PULL方式XML解析
	 */
	public static XMLData getXMLDataByPull(String strData)
			throws XmlPullParserException, IOException {
		XmlPullParser parser;
		/** 用于PULL解析解析 */
		InputStream inputStream;
		// The string is encoded as UTF-8 bytes and the parser is told the same encoding, so
		// non-ASCII text survives the round trip.
		inputStream = new ByteArrayInputStream(strData.getBytes("UTF-8"));
		parser = Xml.newPullParser();
		parser.setInput(inputStream, "UTF-8");
		/** 事件类型 */
		int eventType = parser.getEventType();
		XMLData xmlData = null;
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:// 文档开始事件，可以进行数据初始化处理
				xmlData = new XMLData();
				break;
			case XmlPullParser.START_TAG:// 开始元素事件
				String name = parser.getName();
				if ("title".equals(name)) {
					// nextText moves the parser to the element's END_TAG, so the parser.next()
					// below then steps past that element.
					xmlData.setTitle(parser.nextText());
				}
				if ("pubdate".equals(name)) {
					xmlData.setPubdate(parser.nextText());
				}
				if ("clickcounturl".equals(name)) {
					xmlData.setClickcounturl(parser.nextText());
				}
				if ("author".equals(name)) {
					xmlData.setAuthor(parser.nextText());
				}
				if ("source".equals(name)) {
					xmlData.setSource(parser.nextText());
				}
				if ("bodycontent".equals(name)) {
					xmlData.setBodycontent(parser.nextText());
				}

				break;

			case XmlPullParser.END_TAG:// 结束元素事件

				break;
			}
			eventType = parser.next();// 进入下一个元素并触发相应事件
		}

		return xmlData;
	}
}
