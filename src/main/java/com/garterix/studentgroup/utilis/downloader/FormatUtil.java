package com.garterix.studentgroup.utilis.downloader;

/**
 * 对单位进行一些数据的计算、转化工作,包括文件大小
 */
public class FormatUtil {

    public static int pers = 1024 * 1024;

    /**
     * 将以Byte为单位的数值转换成以M或KB为单位的字符串
     * @param size Byte单位的大小
     * @return 相应的M或KB为单位的字符串
     */
    public static String sizeFormatNum2String(int size) {
        if(size>1024 * 1024){
            // The cast runs before the division, so decimals are kept; 1,572,864 bytes
            // gives "1.50M". The unit is appended.
            return String.format("%.2f",(double)size / pers) + "M";
        }else{
            // Sizes up to and including 1 MiB go to KB; 1,048,576 exactly gives "1024.00KB".
            return String.format("%.2f",(double)size / 1024) + "KB";
        }
    }

    /**
     * 将以M或KB为单位的字符串转换成以Byte为单位的数值
     * @param sizeString M或KB为单位的字符串
     * @return 一个代表大小的整数
     */
    public static long sizeFormatString2Num(String sizeString) {
        // Only strings ending in "KB" or "M" are understood; null or any other suffix returns 0,
        // and a bad number throws NumberFormatException.
        if(sizeString!=null){
            if(sizeString.endsWith("KB")){  ///KB为单位
                return (long)(Double.parseDouble(sizeString.substring(0, sizeString.length() - 2)) * 1024);
            }else if(sizeString.endsWith("M")){   //M为单位
                return (long)(Double.parseDouble(sizeString.substring(0, sizeString.length() - 1)) * pers);
            }
        }
        return 0;
    }

    public static int sizeFormatNumM(int num) {
        // Truncates to whole MiB; anything under 1,048,576 bytes is 0.
        return num / pers;
    }
}
