/*
 * Converts the first sheet of an Excel workbook into a university.xml file. readExcelAddXML first
 * reads every data row into University objects through readExcelFileOutList, which also closes the
 * input stream. It then writes a count header followed by one doc element per entry, escaping
 * names with escapeXml. Any read or write failure is rethrown as a RuntimeException.
 */
package com.garterix.studentgroup.utilis.execl;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;

/**
 * 读取execl并且把数据写入xml文件
 *
 */
public class ImportExcelToXml {
    public static void readExcelAddXML(InputStream inputStream, String savePath) {
        OutputStreamWriter writer = null;
        try {
            List<University> list = readExcelFileOutList(inputStream);   //获取excel里面的所有数据
            File file = new File(savePath, "university.xml");

            if (!file.exists()) {
                file.createNewFile();
            }
            // FileOutputStream truncates an existing file, so each call replaces the previous
            // contents instead of appending.
            writer = new OutputStreamWriter(new FileOutputStream(file), "utf-8");
            /**
             * 写入xml的头布文件
             */
            writer.write("<docs>\n");
            /**
             * 写入程序头
             */
            writer.write("<lst>\n");
            // Two entries, for example, give <docs><lst><num>2</num></lst> followed by two <doc>
            // elements and a closing </docs>.
            writer.write("<num>" + list.size() + "</num>\n");
            writer.write("</lst>\n");
            for (int i = 0; i < list.size(); i++) {
                writer.write("<doc>\n");
                writer.write("<id>" + list.get(i).getId() + "</id>\n");
                writer.write("<university>" + escapeXml(list.get(i).getUniversity()) + "</university>\n");
                writer.write("</doc>");
                writer.flush();
            }
            writer.write("\n</docs>");
            writer.flush();

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * 读取Excel所有行列数据
     *
     * @param inputStream Excel文件的输入流
     */
    private static List<University> readExcelFileOutList(InputStream inputStream) {
        List<University> results = new ArrayList<>();
        Workbook book = null;
        try {
            book = Workbook.getWorkbook(inputStream);
            int sheetSize = book.getSheets().length;
            Sheet sheet = book.getSheet(0);
            int rows = sheet.getRows();
            int cols = sheet.getColumns();
            // Row 0 is treated as a header and skipped.
            for (int r = 1; r < rows; r++) {
                Cell c[] = sheet.getRow(r);
                for (int l = 0; l < cols; l++) {
                    // l is incremented here and again by the loop, so columns are read in pairs.
                    // With 2 columns, l=0 reads the id from c[0] and the name from c[1], then l
                    // becomes 2 and the loop ends; 4 columns give two entries per row.
                    String id = c[l++].getContents();
                    String university = c[l].getContents();
                    // An id that is not an integer throws; the catch below ends reading and the
                    // failure reaches the caller, so no partial list is written.
                    results.add(new University(Integer.parseInt(id), university));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            if (book != null) {
                book.close();
            }
            // The caller's stream is closed here, so it cannot be reused after this call.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return results;
    }

    private static String escapeXml(String s) {
        // & is replaced first so the & inside &lt; and &gt; is not escaped again, turning A<B&C
        // into A&lt;B&amp;C. Quotes stay as they are, which element text allows.
        return s == null ? null : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }


}
