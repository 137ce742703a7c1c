/*
 * Shows a sectioned, scrollable list of cities taken from a JSON string extra and sends the picked
 * city back to the caller. loadCities parses the extra into CityModel entries grouped by a section
 * label, and onCreate gives the labels found to the side letter bar and the entries to
 * ListAdapter. The ListAdapter constructor fills the shared letterPositions and sectionNames
 * tables, which the letter touch listener reads to scroll the list and flash a floating overlay
 * window. Choosing a city or pressing back sends a local broadcast and sets the activity result,
 * and the overlay window, added in onCreate, is removed from the WindowManager on those paths and
 * in onDestroy.
 */
package com.taobao.windmill.api.basic.picker.city;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taobao.windmill.api.basic.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityList extends Activity {
    private ListView listView;
    private BaseAdapter adapter;
    private TextView letterOverlay;
    /**
     * Maps a section label to the list index of its first entry; replaced by the ListAdapter
     * constructor.
     */
    private HashMap<String, Integer> letterPositions;
    private LetterListView letterListView;
    private Handler handler;
    /**
     * A single shared instance, so removeCallbacks can cancel a pending hide before a new one is
     * posted.
     */
    private HideOverlayTask hideOverlayTask;

    private ArrayList<CityModel> cities;
    /**
     * Index 0 is the label under which hot cities are grouped; the remaining entries are the
     * letters matched against each city's spell.
     */
    private static final String[] SECTION_LETTERS = {
            "热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * Filled by loadCities with the A to Z letters that matched at least one city; stays empty
     * when the extra is missing or fails to parse.
     */
    private String[] sectionLetters = new String[0];
    /**
     * Indexed by list position: holds the label at the first entry of each section and null
     * elsewhere.
     */
    private String[] sectionNames;

    /**
     * Sent as the requestCode extra in every broadcast so receivers can tell this picker's results
     * apart.
     */
    public static final int REQUEST_CODE = 4999;
    public static final String CITY_INFO_EXTRA = "city_info";

    public static final String CITIES_KEY = "cities";
    public static final String HOT_CITIES_KEY = "hotCities";
    /**
     * The intent extra holding the whole JSON parameter string read by loadCities.
     */
    public static final String PARAMS_KEY = "params";
    public static final String CITY_NAME_KEY = "cityName";
    public static final String CITY_CODE_KEY = "cityCode";
    public static final String SPELL_KEY = "spell";
    /**
     * CITY_KEY and AD_CODE_KEY are fallback keys, read only when an entry has neither cityName nor
     * cityCode.
     */
    public static final String CITY_KEY = "city";
    public static final String AD_CODE_KEY = "adCode";
    public static final String CHOOSE_CITY_ACTION = "com.taobao.windmill.api.taobao.chooseCity.Broadcast";

    /**
     * Builds the ordered city list: hot cities first, then one pass over the full city array per
     * letter, so entries come out grouped A to Z. A city whose spell starts with none of the
     * letters is left out.
     */
    private ArrayList<CityModel> loadCities() {
        ArrayList<CityModel> cityList = new ArrayList<>();
        try {
            Intent it = getIntent();
            String extra = it.getStringExtra(PARAMS_KEY);
            Set<String> sectionNameSet = new LinkedHashSet<>();
            // With no extra, the list stays empty and sectionLetters becomes an empty array.
            if (!TextUtils.isEmpty(extra)) {
                JSONObject params = new JSONObject(extra);
                JSONArray citiesInfo = params.optJSONArray(CITIES_KEY);
                JSONArray hotCities = params.optJSONArray(HOT_CITIES_KEY);
                for (int i = 0; i < SECTION_LETTERS.length; i++) {
                    String sectionLetter = SECTION_LETTERS[i];
                    if (i == 0) {
                        //热门
                        if (hotCities != null) {
                            for (int k = 0; k < hotCities.length(); k++) {
                                JSONObject cityInfo = hotCities.optJSONObject(k);
                                String cityName = cityInfo.optString(CITY_NAME_KEY);
                                String cityCode = cityInfo.optString(CITY_CODE_KEY);
                                String spell = cityInfo.optString(SPELL_KEY);
                                // Falls back to the city and adCode keys only when both primary
                                // fields are empty; one of them being set keeps the primary pair.
                                if (TextUtils.isEmpty(cityName) && TextUtils.isEmpty(cityCode)) {
                                    cityName = cityInfo.optString(CITY_KEY);
                                    cityCode = cityInfo.optString(AD_CODE_KEY);
                                }
                                CityModel cityModel = new CityModel();
                                cityModel.setCityName(cityName);
                                cityModel.setCityId(cityCode);
                                // Hot cities get the first label as their section, but that label
                                // is not added to sectionNameSet, so it never reaches
                                // sectionLetters.
                                cityModel.setNameSort(sectionLetter);
                                cityList.add(cityModel);
                            }
                        }
                    } else {
                        if (citiesInfo != null) {
                            for (int k = 0; k < citiesInfo.length(); k++) {
                                JSONObject cityInfo = citiesInfo.optJSONObject(k);
                                String cityName = cityInfo.optString(CITY_NAME_KEY);
                                String cityCode = cityInfo.optString(CITY_CODE_KEY);
                                String spell = cityInfo.optString(SPELL_KEY);
                                if (TextUtils.isEmpty(cityName) && TextUtils.isEmpty(cityCode)) {
                                    cityName = cityInfo.optString(CITY_KEY);
                                    cityCode = cityInfo.optString(AD_CODE_KEY);
                                }
                                if (spell != null) {
                                    // Matching is by prefix after upper-casing and trimming; for
                                    // example, spell " beijing" becomes "BEIJING" and lands under
                                    // "B".
                                    if (spell.toUpperCase().trim().startsWith(sectionLetter)) {
                                        CityModel cityModel = new CityModel();
                                        cityModel.setCityName(cityName);
                                        cityModel.setCityId(cityCode);
                                        cityModel.setNameSort(sectionLetter);
                                        cityList.add(cityModel);
                                        // The LinkedHashSet keeps letters in the order first
                                        // matched, which is alphabetical because the outer loop
                                        // walks SECTION_LETTERS in order.
                                        if (!sectionNameSet.contains(sectionLetter)) {
                                            sectionNameSet.add(sectionLetter);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            sectionLetters = new String[sectionNameSet.size()];
            sectionNameSet.toArray(sectionLetters);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cityList;
    }


    /**
     * Adds the letter bubble as a separate window over the activity; the not-focusable and
     * not-touchable flags let touches and key events pass through to the list beneath. It starts
     * invisible and is shown only by the letter touch listener.
     */
    private void addLetterOverlay() {
        letterOverlay = (TextView) LayoutInflater.from(this).inflate(R.layout.windmill_overlay, null);
        letterOverlay.setVisibility(View.INVISIBLE);
        int flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        int type = WindowManager.LayoutParams.TYPE_APPLICATION;
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                type,
                flags,
                PixelFormat.TRANSLUCENT);

        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        wm.addView(letterOverlay, lp);
    }

    /**
     * A null list leaves the ListView without an adapter, and then letterPositions and
     * sectionNames are never filled by ListAdapter.
     */
    private void setupAdapter(List<CityModel> cities) {
        if (cities != null) {
            adapter = new ListAdapter(this, cities);
            listView.setAdapter(adapter);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.windmill_city_list);
        listView = (ListView) this.findViewById(R.id.city_list);
        listView.setDividerHeight(0);
        letterListView = (LetterListView) findViewById(R.id.cityLetterListView);

        // Must run before setB, since loadCities is what fills sectionLetters.
        cities = loadCities();
        letterListView.setB(sectionLetters);
        letterListView.setOnTouchingLetterChangedListener(new LetterTouchListener());
        // Placeholder only; setupAdapter replaces this map when it builds ListAdapter.
        letterPositions = new HashMap<>();

        handler = new Handler();
        hideOverlayTask = new HideOverlayTask();

        // The overlay must exist before any letter touch, since the listener sets its text and
        // visibility.
        addLetterOverlay();
        setupAdapter(cities);
        listView.setOnItemClickListener(new CityListOnItemClick());
    }

    @Override
    protected void onDestroy() {
        // The back key and item-click paths may already have removed the overlay, so a second
        // removal can fail; the exception is swallowed.
        try{
            WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
            wm.removeView(letterOverlay);
        }catch (Exception ex){
            //ignore
        }
        super.onDestroy();
    }

    /**
     * Scrolls to the first entry of the touched section and shows its label in the overlay for 1.5
     * seconds. Labels with no entry in letterPositions are ignored.
     */
    public class LetterTouchListener implements LetterListView.OnTouchingLetterChangedListener {

        @Override
        public void onTouchingLetterChanged(String s) {
            if (letterPositions.get(s) != null) {
                int position = letterPositions.get(s);
                listView.setSelection(position);
                // The position comes from letterPositions, so sectionNames holds a label at this
                // index.
                letterOverlay.setText(sectionNames[position]);
                letterOverlay.setVisibility(View.VISIBLE);
                // Cancelling the pending hide before posting a new one means fast swipes across
                // letters keep the overlay up until 1500 ms after the last touch.
                handler.removeCallbacks(hideOverlayTask);
                handler.postDelayed(hideOverlayTask, 1500);
            }
        }
    }

    /**
     * Posted by the letter touch listener to hide the overlay after the delay.
     */
    public class HideOverlayTask implements Runnable {
        @Override
        public void run() {
            letterOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * Binds CityModel entries to rows and shows a section header on the first row of each section.
     */
    public class ListAdapter extends BaseAdapter {
        private List<CityModel> list;
        private LayoutInflater inflater;

        public ListAdapter(Context context, List<CityModel> list) {
            this.inflater = LayoutInflater.from(context);
            this.list = list;

            // Rebuilds both shared tables in the enclosing activity. For example, labels [hot,
            // hot, A, B] give letterPositions {hot:0, A:2, B:3} and sectionNames [hot, null, A,
            // B].
            letterPositions = new HashMap<>();
            sectionNames = new String[list.size()];

            for (int i = 0; i < list.size(); i++) {
                String currentName = list.get(i).getNameSort();
                // The " " value for index 0 makes the first entry start a section unless its label
                // is itself " ".
                String mae = i - 1 >= 0 ? list.get(i - 1).getNameSort() : " ";

                if (!mae.equals(currentName)) {
                    String currentLetter = list.get(i).getNameSort();

                    letterPositions.put(currentLetter, i);
                    sectionNames[i] = currentLetter;
                }
            }
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;
            // Rows are inflated only when no recycled view is offered; recycled rows reuse the
            // ViewHolder stored in the tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.windmill_list_item, null);
                viewHolder = new ViewHolder();
                viewHolder.letterText = (TextView) convertView.findViewById(R.id.alpha);
                viewHolder.nameText = (TextView) convertView.findViewById(R.id.name);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            String name = list.get(position).getCityName();
            viewHolder.nameText.setText(name);
            String currentLetter = list.get(position).getNameSort();
            // Uses the same label-change rule as the constructor, so the header shows exactly on
            // the rows that letterPositions points to.
            String mae = position - 1 >= 0 ? list.get(position - 1).getNameSort() : " ";

            if (!mae.equals(currentLetter)) {
                viewHolder.letterText.setVisibility(View.VISIBLE);
                viewHolder.letterText.setText(currentLetter);
            } else {
                viewHolder.letterText.setVisibility(View.GONE);
            }

            return convertView;
        }

        /**
         * Caches a row's two text views so getView does not look them up again on recycled rows.
         */
        public class ViewHolder {
            public TextView letterText;
            public TextView nameText;
        }
    }

    /**
     * On back, removes the overlay, then tells both in-process broadcast receivers and any
     * startActivityForResult caller that nothing was picked. The default key handling still runs
     * afterwards for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try{
                WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
                wm.removeView(letterOverlay);
            }catch (Exception ex){
                //ignore
            }
            // The broadcast uses LocalBroadcastManager, so only receivers registered in this
            // process for CHOOSE_CITY_ACTION get it.
            Intent intent = new Intent(CHOOSE_CITY_ACTION);
            intent.putExtra("requestCode", REQUEST_CODE);
            intent.putExtra("resultCode", RESULT_CANCELED);
            LocalBroadcastManager.getInstance(getBaseContext()).sendBroadcast(intent);
            setResult(RESULT_CANCELED);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reports the tapped city through a local broadcast and the activity result, both carrying the
     * CityModel under CITY_INFO_EXTRA.
     */
    public class CityListOnItemClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes the adapter's list directly, since no header views are added to the
            // ListView.
            CityModel city = (CityModel) getListView(CityList.this).getAdapter().getItem(position);
            Intent intent = new Intent(CHOOSE_CITY_ACTION);
            intent.putExtra("requestCode", REQUEST_CODE);
            intent.putExtra("resultCode", RESULT_OK);
            intent.putExtra(CITY_INFO_EXTRA, city);
            LocalBroadcastManager.getInstance(getBaseContext()).sendBroadcast(intent);
            // The same intent serves as the broadcast and the result, so both receivers see
            // identical extras.
            setResult(RESULT_OK, intent);
            try{
                WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
                wm.removeView(getLetterOverlay(CityList.this));
                // finish runs inside the try, so it is skipped if removing the overlay throws.
                finish();
            }catch (Exception ex){
                //ignore
            }
        }
    }

    /**
     * Static accessors over the activity's private fields; each setter returns the value it was
     * given.
     */
    public static ListView getListView(CityList cityList) {
        return cityList.listView;
    }

    public static TextView getLetterOverlay(CityList cityList) {
        return cityList.letterOverlay;
    }

    public static HashMap getLetterPositions(CityList cityList) {
        return cityList.letterPositions;
    }

    public static String[] setSectionNames(CityList cityList, String[] sectionNames) {
        cityList.sectionNames = sectionNames;
        return sectionNames;
    }

    public static HashMap setLetterPositions(CityList cityList, HashMap letterPositions) {
        cityList.letterPositions = letterPositions;
        return letterPositions;
    }

    public static HideOverlayTask getHideOverlayTask(CityList cityList) {
        return cityList.hideOverlayTask;
    }

    public static Handler getHandler(CityList cityList) {
        return cityList.handler;
    }

    public static String[] getSectionNames(CityList cityList) {
        return cityList.sectionNames;
    }
}
