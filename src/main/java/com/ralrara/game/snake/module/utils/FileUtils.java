/*
 * Reads and writes text files under a user0 folder inside the app's private files directory, with
 * names taken relative to that folder. Both methods catch and print errors instead of throwing,
 * and close their stream in finally.
 */
package com.ralrara.game.snake.module.utils;

import com.ralrara.game.snake.base.SkApplication;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class FileUtils {
    /**
     * Returns null if the file is missing or reading fails.
     */
    public static String readFile(String fileName){
        BufferedReader reader =null;
        String ret=null;
        try {
            File file = new File(SkApplication.getInstance().getFilesDir()+"/user0/"+fileName);
            if(!file.exists()) return null;
            reader = new BufferedReader(new FileReader(file));
            StringBuffer buffer = new StringBuffer();
            String tmp ;
            // readLine strips line breaks and nothing re-adds them, so a file holding "a\nb" comes
            // back as "ab".
            while((tmp = reader.readLine())!=null){
                buffer.append(tmp);
            }
            ret = buffer.toString();
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            if(reader!=null){
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return ret;
    }
    /**
     * Creates user0 if needed and writes the data with the platform default charset.
     */
    public static void writeFile(String fileName,String data){
        BufferedWriter writer =null;
        try {
            File file = new File(SkApplication.getInstance().getFilesDir()+"/user0/"+fileName);
            file.getParentFile().mkdirs();
            // append=false truncates any existing file, so each call replaces its whole content.
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file,false)));
            writer.write(data);
            writer.flush();
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            if(writer!=null){
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
