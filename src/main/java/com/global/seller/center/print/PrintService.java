/*
 * Stores print HTML in app-private files and reads it back, so a caller can pass a file name in
 * place of the HTML itself. saveHtmlStr2File writes under a rotating name, and getHtmlStrFromFile
 * reads that name back. A counter shared by all callers and seeded randomly at class load spreads
 * the names over 100 slots. IO errors are swallowed in both directions: the writer still returns
 * the name and the reader returns an empty string.
 */
package com.global.seller.center.print;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.global.seller.center.print.api.IPrintService;

import runtime.AppRuntime;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

@Route(path = "/print/service")
public class PrintService implements IPrintService {

    /**
     * The seed is from 0 to 99. getAndIncrement gives concurrent saves distinct counts.
     */
    private static final AtomicInteger SAVES = new AtomicInteger(new Random().nextInt(100));

    @Override
    public void init(Context context) {

    }

    @Override
    public String saveHtmlStr2File(String htmlStr) {
        // The name gets a suffix from 0 to 99, for example "orderPrint_42.txt", counting on from a
        // random start, so a name comes back only after 100 saves. The returned name is the only
        // way to read the content back, and it is returned even when writing threw.
        String fileName = "orderPrint_" + (SAVES.getAndIncrement() % 100) + ".txt";
        try{
            // MODE_PRIVATE replaces any older file in the same slot.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(AppRuntime.getContext().openFileOutput(fileName, Context.MODE_PRIVATE));
            try {
                outputStreamWriter.write(htmlStr);
            } finally {
                // Closing in finally flushes the writer and releases the file even when write
                // throws.
                outputStreamWriter.close();
            }
        } catch (IOException e) {
            e.toString();
        }
        return fileName;
    }

    @Override
    public String getHtmlStrFromFile(String fileName) {
        // Stays empty unless the whole read succeeds, because an exception skips the assignment
        // below.
        String ret = "";
        StringBuilder stringBuilder = new StringBuilder();
        try {
            InputStream inputStream = AppRuntime.getContext().openFileInput(fileName);
            if ( inputStream != null ) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String htmlstr = null;

                try {
                    while (true) {
                        htmlstr = bufferedReader.readLine();
                        if (htmlstr == null) {
                            break;
                        }
                        // Each line gets a leading newline, so the result starts with "\n" and has
                        // no trailing one. For example, the lines "a" and "b" give "\na\nb".
                        stringBuilder.append("\n").append(htmlstr);
                    }
                } finally {
                    // Closing the underlying stream releases the file for the whole reader chain.
                    inputStream.close();
                }
                ret = stringBuilder.toString();
            }
        }
        catch (FileNotFoundException e) {
            e.toString();
        } catch (IOException e) {
            e.toString();
        }
        return ret;
    }
}
