/*
 * Parses a JSON config into BelriLinConfigInfo entries, each pairing keyword lists with image
 * URLs, held by one shared instance. After parsing, every URL is fetched asynchronously, and a
 * 15dp-square copy of each loaded image is attached to its entry. getBitmaps2 returns the images
 * of the first entry whose keys both occur in a given string and pattern-match it. The configs
 * list is shared state: loadConfigs creates it, the fetch callbacks add to it later, and lookups
 * see only the images loaded so far.
 */
package belrilin;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.zalnotra.msg.ui.component.belrilin.BelriLinConfigInfo;
import com.zalnotra.msg.ui.util.MsgConfigUtil;
import com.taobao.message.opensdk.util.BitmapUtil;
import com.taobao.message.opensdk.util.DisplayUtil;
import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BelriLinManager {

    public List<BelriLinConfigInfo> configs;

    public static volatile BelriLinManager instance;

    /**
     * The volatile field and the second null check inside the lock stop racing first calls from
     * creating two instances.
     */
    public static BelriLinManager getInstance() {
        if (instance == null) {
            synchronized (BelriLinManager.class) {
                if (instance == null) {
                    instance = new BelriLinManager();
                }
            }
        }
        return instance;
    }

    /**
     * Re-parses only while configs is null or empty; once entries exist, loadConfigs does nothing.
     */
    public void reload(){
        loadConfigs();
    }

    public final void loadConfigs() {
        if (configs == null || configs.isEmpty()) {
            String jsonStr = MsgConfigUtil.getBelriLinConfig();
            // An empty config string returns before configs is touched.
            if (TextUtils.isEmpty(jsonStr)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                JSONArray configJsonArr = jsonObject.optJSONArray("config");
                if(configJsonArr != null && configJsonArr.length() > 0) {
                    configs = new ArrayList<>();
                    for(int i=0;i<configJsonArr.length(); i++){
                        JSONObject jsonO = configJsonArr.getJSONObject(i);
                        // Element i becomes entry i, which the fetch callbacks rely on; absent key
                        // or url arrays reach the constructor as null.
                        if(jsonO != null) {
                            JSONArray keysArr = jsonO.optJSONArray("key");
                            JSONArray urlsArr = jsonO.optJSONArray("url");
                            BelriLinConfigInfo config = new BelriLinConfigInfo(keysArr, urlsArr);
                            configs.add(config);
                        }
                    }
                }
            } catch (JSONException e) {
                // Entries added before the failure are dropped so a later reload can try again.
                configs = null;
                e.printStackTrace();
                return;
            }

            // 加载bitmap
            if(configs != null && !configs.isEmpty()){
                for(int i=0;i<configs.size();i++){
                    BelriLinConfigInfo config = configs.get(i);
                    List<String> urls = config.getUrls();
                    if(urls != null && !urls.isEmpty()){
                        for(int j=0;j<urls.size();j++){
                            // The index is copied to a final local for the anonymous listener,
                            // which may run after the loop has ended.
                            final int index = i;
                            Phenix.instance().load(urls.get(j))
                                    .releasableDrawable(true)
                                    .failListener(new IPhenixListener<FailPhenixEvent>() {
                                        @Override
                                        public boolean onHappen(FailPhenixEvent event) {
                                            // A failed load is ignored, and the entry gets no
                                            // image for that URL.
                                            return false;
                                        }
                                    }).succListener(new IPhenixListener<SuccPhenixEvent>() {
                                        @Override
                                        public boolean onHappen(SuccPhenixEvent event) {
                                            // Skips intermediate results so only the final decoded
                                            // image is kept.
                                            if(event.getDrawable() != null && !event.isIntermediate()) {
                                                Bitmap bitmap = event.getDrawable().getBitmap();
                                                if(bitmap != null) {
                                                    // The list is created lazily, so an entry with no
                                                    // loaded image keeps null bitmaps and getBitmaps2
                                                    // skips it.
                                                    if(configs.get(index).getBitmaps() == null){
                                                        configs.get(index).setBitmaps(new ArrayList<Bitmap>());
                                                    }
                                                    configs.get(index).getBitmaps()
                                                            .add(BitmapUtil.zoomBitmap(bitmap, DisplayUtil.dip2px(15), DisplayUtil.dip2px(15)));
                                                }
                                            }
                                            return true;
                                        }
                                    }).fetch();
                             }
                     }
                }
            }
        }
    }

    /**
     * Returns null only when configs is null; otherwise it returns a new list, which is empty if
     * nothing matches, and s must be non-null. Example: with key "SALE", s "Sale now" passes the
     * substring test because both sides are lowercased, and that key's Pattern must then also find
     * a match in "sale now".
     */
    public List<Bitmap> getBitmaps2(String s){
        if(configs == null){
            return null;
        }
        List<Bitmap> bitmaps = new ArrayList<>();

        boolean contain = false;

        for(int i=0;i<configs.size();i++){
            BelriLinConfigInfo config = configs.get(i);
            List<String> keys = config.getKeys();
            if(keys != null && !keys.isEmpty()) {
                for(int j=0;j<keys.size();j++){
                    String key = keys.get(j);
                    // The first key meeting all four conditions adds the entry's bitmaps and ends
                    // the search after this entry.
                    if(s.toLowerCase().contains(key.toLowerCase()) && config.getPatternMaps() != null
                            && ((Pattern) config.getPatternMaps().get(key)).matcher(s.toLowerCase()).find()
                            && config.getBitmaps() != null){
                        bitmaps.addAll(config.getBitmaps());
                        contain = true;
                        break;
                    }
                }
                if(contain){
                    return bitmaps;
                }
            }
        }
        return bitmaps;
    }

    /**
     * Returns the live field, not a copy, so callers see later bitmap additions, or null before
     * loading.
     */
    public static List getConfigs(BelriLinManager belriLinManager){
        return belriLinManager.configs;
    }
}
