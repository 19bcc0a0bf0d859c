/*
 * Loads the bike's trouble-code plist into a static map from code to description, which getCodeMap
 * then reads. The stream is read into one string and scanned with a pull parser. Text nodes longer
 * than four characters alternate between key and value. xmlparse must run before any lookup. When
 * Bike supplies no stream, the map keeps whatever it already held.
 */
package com.quarobex.fp3.mainscreen.dtc;

import android.app.Activity;

import com.quarobex.fp3.structures.MapLayout.Bike;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class PlistParse {
    /**
     * Static, so every PlistParse instance shares one map. A key that appears twice keeps its last
     * value.
     */
    private static Map<String, String> dtcmap = new HashMap<>();

    public void xmlparse(Activity act) throws XmlPullParserException, IOException {

        String dtcFile = "";
        String line;

        //Try to read bike specific file
        InputStream is = Bike.getInstance().getDtcData();
        if (null != is) {
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            StringBuilder sb = new StringBuilder();
            try {
                // readLine drops line breaks, so the lines are joined with nothing between them.
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            dtcFile = sb.toString();
        } else {
            return;
        }

        XmlPullParserFactory factory;
        factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser myparser;
        myparser = factory.newPullParser();

        myparser.setInput(new StringReader(dtcFile));

        String DTC = "";
        int event = myparser.getEventType();
        int iteration = 0;
        while (event != XmlPullParser.END_DOCUMENT) {

            if (event == XmlPullParser.TEXT) {
                // Text nodes of four or fewer characters, such as whitespace between tags, are
                // skipped and do not advance iteration. For example, "P0031" and the string that
                // follows it become one key and value pair.
                if (myparser.getText().length() > 4) {

                    // Even counts hold a key and odd counts store the pair, so the file must
                    // strictly alternate code and description.
                    if (iteration % 2 == 0) {
                        DTC = myparser.getText();
                    } else {
                        dtcmap.put(DTC, myparser.getText());
                    }
                    ++iteration;
                }
            }
            event = myparser.next();
        }
    }

    public String getCodeMap(String name) {
        return dtcmap.get(name);
    }
}
