/*
 * Shows one article's detail page. It reads an id and a click count from the launching intent,
 * shows a progress dialog, and asks NetworkData for the article XML by that id. The callback
 * parses the XML with PullToXml, reads the view.html template from assets, fills its placeholders,
 * and loads the result into the WebView. The dialog is dismissed on every outcome: a null
 * response, unparsable XML, or one second after the page starts loading.
 */
package com.brarotia.allcars;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.brarotia.allcars.data.NetworkData;
import com.brarotia.allcars.modle.XMLData;
import com.brarotia.allcars.utils.PullToXml;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 文  件：ArticleDetailActivity
 * 功  能：新闻活动详情
 */
public class ArticleDetailActivity extends Activity {
    //id
    private String id = "";
    //点击量
    private String click = "";

    @ViewInject(R.id.btn_back)
    private Button btn_back;

    @ViewInject(R.id.webview)
    private WebView webview;

    //进度提示框
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.articledetailsactivity);
        // Injection must follow setContentView, because the @ViewInject fields are looked up in
        // the inflated layout; until then btn_back and webview are null.
        ViewUtils.inject(this);

        //获取传递过来的数据
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            //取出传递的数据：id（用于获取XML数据）和点击量
            id = bundle.getString("id");
            // The "liu" extra holds the click count, which is only ever shown as escaped text in
            // the page.
            click = bundle.getString("liu");
        }

        //创建进度提示框
        mProgressDialog = new ProgressDialog(this);
        //设置进度提示框消息
        mProgressDialog.setMessage("正在获取数据");
        //显示进度提示框
        mProgressDialog.show();
        //获取XML数据
        NetworkData.getXMLData(id, new NetworkData.DataCallBack<String>() {
            // The annotation is needed because JavaScript is enabled on the WebView further down.
            @SuppressLint("SetJavaScriptEnabled")
            @Override
            public void dataCallback(String string) {
                if (string != null) {
                    Log.i("==============", "==============XML==" + string);
                    /**
                     * string不为空时，解析XML数据
                     * */
                    XMLData xmlData = null;
                    try {
                        xmlData = PullToXml.getXMLDataByPull(string);
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    //XML无法解析（如数据不完整）时，关闭进度提示框，不显示页面
                    if (xmlData == null) {
                        // Both parse exceptions are only printed, so a failed parse arrives here
                        // as a null xmlData; the dialog closes and the WebView stays blank.
                        mProgressDialog.dismiss();
                        return;
                    }
                    InputStream in = null;
                    //加载生成view文件的数据流，读取HTML代码
                    try {
                        in = getResources().getAssets().open("view.html");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    InputStreamReader inputStreamReader = null;
                    try {
                        inputStreamReader = new InputStreamReader(in, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                    String html = "";
                    try {
                        String line;
                        //读取每行的HTML代码
                        while ((line = bufferedReader.readLine()) != null) {
                            // Lines are joined without their line breaks, so a template with the
                            // lines "a" and "b" becomes "ab".
                            html += line;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        //读取成功与否都关闭读取器及其下的资源流
                        try {
                            // Closing the BufferedReader also closes the InputStreamReader and
                            // asset stream beneath it.
                            bufferedReader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    /**
                     * 将HTML中关键字位置的数据用获取到的XML中的数据替代
                     */
                    html = html.replace("**[title]**", TextUtils.htmlEncode(xmlData.getTitle().replace("[", "").replace("]", "")));
                    // Author, click count and pubdate are HTML-escaped, so a value such as "<b>"
                    // shows up as literal text rather than markup.
                    html = html.replace("**[author]**", TextUtils.htmlEncode(xmlData.getAuthor()));
                    html = html.replace("**[clickCount]**", TextUtils.htmlEncode(click));
                    html = html.replace("**[pubdate]**", TextUtils.htmlEncode(xmlData.getPubdate()));
                    // The body is inserted unescaped so that its own markup renders; square
                    // brackets are stripped from it, as they are from the title.
                    html = html.replace("**[bodycontent]**", xmlData.getBodycontent().replace("[", "").replace("]", ""));
                    // replaceAll treats its first argument as a regex, but "/uploads/" contains no
                    // special characters and so matches literally. Relative upload paths must be
                    // made absolute because the page is loaded with a null base URL and could not
                    // resolve them otherwise.
                    html = html.replaceAll("/uploads/", "http://guides.example/uploads/");
                    Log.i("==============", "===============" + xmlData.getBodycontent());
                    //设置支持javascript
                    webview.getSettings().setJavaScriptEnabled(true);
                    // A wide viewport lets the page's own viewport width settings take effect
                    // instead of the default WebView width.
                    webview.getSettings().setUseWideViewPort(true);
                    //线程休眠1s后关闭进度提示框
                    new Thread(new Runnable(){
                        @Override
                        public void run(){
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // The dismissal runs on the background thread once its one-second
                            // sleep ends, whether or not loading has finished.
                            mProgressDialog.dismiss();
                        }
                    }).start();
                    //加载数据，并显示
                    webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                } else {
                    //获取失败时关闭进度提示框
                    mProgressDialog.dismiss();
                }
            }
        });
    }

    @OnClick(R.id.btn_back)
    public void BackOnClick(View v) {
        // Finishing the activity returns the user to the screen that launched it.
        finish();
    }
}
