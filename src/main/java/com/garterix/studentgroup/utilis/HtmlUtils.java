/*
 * Prepares HTML content so images fit a WebView: dealHtmlContent rewrites styles with jsoup,
 * cssFormat wraps content in a fixed stylesheet, and setWebViewSetting sets the WebView up to fit
 * content to its width.
 */
package com.garterix.studentgroup.utilis;

import android.util.Log;
import android.webkit.WebSettings;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.Elements;

public class HtmlUtils {

    /**
     * A String.format template: %d is the body font size in pixels and %s the content; %% yields a
     * literal percent sign.
     */
    public static String cssFormat = "<html><header><style type=\"text/css\"> img {width:100%%;height:auto;}" +
            "body {margin-right:15px;margin-left:15px;margin-top:15px;font-size:%dpx;word-wrap:break-word;}</style></header>%s</html>";


    /**
     * Null or empty input is returned as is; otherwise the result is the serialized jsoup
     * document, including the html, head and body wrappers that parsing adds.
     */
    public static String dealHtmlContent(String htmlContect, Integer width){
        if(null!=htmlContect&&!htmlContect.isEmpty()){

            Document doc = Jsoup.parseBodyFragment(htmlContect);
            Elements es = doc.select("p:has(img)");
            for(Element e:es){
                //p下包含img  设置相对宽度  以及去除首行缩进
                String style = e.attributes().get("style");
                List<Node> nodes = e.childNodes();
                if(nodes.get(0) instanceof TextNode){
                    Log.i("st","st:"+((TextNode) nodes.get(0)).getWholeText().replace(" ","").replace("\r","").replace("\n","").replace("\t",""));
                }

                // A paragraph keeps its indent only when its first child is text that is not blank
                // after removing spaces, tabs and line breaks; p:has(img) guarantees a first child
                // exists.
                if((nodes.get(0) instanceof TextNode)&&!((TextNode) nodes.get(0)).getWholeText().replace(" ","").replace("\r","").replace("\n","").replace("\t","").isEmpty()){
                    //第一节 非 图片
                }else{//首行不是文字说明只有图片 要去除indent
                    String temp = "";
                    if(style.contains("text-indent")){//存在indent
                        for(String str:style.split(";")){
                            if(str.contains("text-indent")){
                                temp = str;
                                break;
                            }
                        }
                    }else{// 样式里没有  无需处理
                    }
                    if(!temp.isEmpty()){
                        // Removes only the first text-indent declaration. For
                        // "text-indent:2em;color:red" the style becomes ";color:red", and the
                        // final style is "max-width:100%;height:auto;;color:red".
                        style = style.replace(temp,"");
                    }
                }

                e.attr("style","max-width:100%;height:auto;"+style);
            }
            // Every img gets its whole style replaced, so any inline width set in the content is
            // dropped.
            es = doc.select("img");
            for(Element e:es){
                e.attr("max-width","100%").attr("height","auto");
                e.attr("style","max-width:100%;height:auto");
            }
            htmlContect = doc.toString();
        }
        return htmlContect;
    }

    /*
        htmlcontent字符串可能包含的  html标签
            p   span  a  img    strong  h1  图片居中展示等    都是单独写有 style
        要单独设置的展示属性：
            max-width 这个是 img 的
            height 这个是 img 的
            padding：  <!--注释-->中的标签样式是p/span/a  4个方向上的间距
     */
    public static void setWebViewSetting(WebSettings wSet){
        // A wide viewport with overview mode scales the page to the screen width; the default font
        // size applies where the content sets none.
        wSet.setUseWideViewPort(true);
        wSet.setLoadWithOverviewMode(true);
        wSet.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        wSet.setDefaultTextEncodingName("utf-8");
        wSet.setDefaultFontSize(32);
    }
}
