/*
 * Turns an incoming intent into a web page fragment hosted in one content container. The target
 * URL is read from the intent, decoded and normalized by scheme, screened against block and allow
 * lists, and then opened in either the H5 or the Weex fragment. Each load replaces the fragment
 * tagged FRAGMENT_TAG. When history is kept, the load is added to the back stack and also recorded
 * in FragUrlRecordMgr and PageStackManager. Back presses unwind both stacks together and skip
 * reused pages. When the last page is gone, the activity finishes and optionally navigates to the
 * stored back URL.
 */
package com.zalnotra.android.weex;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.taobao.windvane.config.WVCommonConfig;
import android.taobao.windvane.config.WVServerConfig;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalnotra.android.LazHostWhiteList;
import com.zalnotra.android.LazWhiteListMonitor;
import com.zalnotra.android.i18n.Country;
import com.zalnotra.android.remoteconfig.RemoteConfigSys;
import com.zalnotra.android.utils.LLog;
import com.zalnotra.android.utils.NavUtils;
import com.zalnotra.android.webcontainer.IWebContainer;
import com.zalnotra.android.weex.constant.UrlUtil;
import com.zalnotra.android.weex.constant.WXVConfig;
import com.zalnotra.android.weex.navigationbar.NavigationBarInteractionMgr;
import com.zalnotra.android.weex.pageunique.PageStackManager;
import com.zalnotra.android.weex.pageunique.PageUniqueConfig;
import com.zalnotra.nav.NavRouter;
import com.microsoft.clarity.jp.a;
import com.ut.mini.internal.UTTeamWork;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LazadaWebActivity extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener, IWebContainer {
  public static final String FRAGMENT_TAG = "FRAGMENT_WEB";

  private static final String TAG = "lzd.act";
  private static final String URL_PATH_SPLIT = "/";
  private static final String URL_LAZADA_WEB = "/web";
  /**
   * Created in onCreate before the first loader call, because loader reads and pushes to it; it
   * holds the fragments opened with history so they can be found again for reuse.
   */
  private PageStackManager mPageStackManager;

  private FragmentManager mFragmentManager = null;
  private Context         mContext         = null;
  private String mBackUrl = null;
  /**
   * Receives one record per back-stack entry created by loader and is resynced from the fragment
   * manager on every back stack change.
   */
  private FragUrlRecordMgr mFragUrlRecordMgr = new FragUrlRecordMgr();
  /**
   * Starts at 1 and only grows, so back-stack names built from it stay distinct within one
   * activity instance.
   */
  private int     mFrgCreatedID  = 1;
  /**
   * Set when loader stops on a blocked domain or URL, which leaves no fragment attached;
   * onBackPressed then finishes instead of doing nothing.
   */
  private boolean isHitBlackDomain = false;

  private int generateID()
  {

    // Post-increment returns the current value, so the first call yields 1 and the next yields 2.
    return mFrgCreatedID++;
  }

  private Fragment getActiveFragment()
  {

    // Every transaction in loader uses the same tag with replace, so this finds the fragment most
    // recently shown, or null if loader never attached one.
    return mFragmentManager.findFragmentByTag(FRAGMENT_TAG);
  }

  private boolean isBlackUrl(Uri uri)
  {
    // Only the string "true", in any letter case, enables the check; the empty default parses to
    // false, so the URL blacklist is skipped unless the remote switch is set.
    String urlCheckHit = RemoteConfigSys.getInstance().getConfig("url_check_switch","is_check","").getDataString();
    if (!Boolean.valueOf(urlCheckHit)) {
      return false;
    }
    return WVServerConfig.isBlackUrl(uri.toString());
  }

  private void loader(Intent intent)
  {
    // Any exception after this point is caught at the end and logged, leaving the current fragment
    // unchanged.
    if (intent == null) {
      return;
    }

    String uString = null;
    try {
      Bundle bundle = new Bundle();

      Uri targetUri = intent.getData();
      String path   = targetUri.getPath();
      // The marker defaults to '0'. Any value other than '1' means the real URL travels as the
      // __original_url__ query parameter of the intent data and is always decoded. With '1', it
      // comes from a string extra and is decoded only if needUrlEncode is true.
      byte from = intent.getByteExtra("_urlfrom_", (byte) '0');
      int  flag = intent.getFlags();

      // History is kept unless the caller launched with FLAG_ACTIVITY_NO_HISTORY; the URL flag
      // wxvNoHistory can still turn it off later.
      boolean history = ((flag & Intent.FLAG_ACTIVITY_NO_HISTORY) == 0);

      boolean needDecode = true;
      if (from != '1') {
        uString = targetUri.getQueryParameter("__original_url__");
      } else {
        uString = intent.getStringExtra("__original_url__");
        needDecode = intent.getBooleanExtra("needUrlEncode",false);
      }
      if (needDecode) {
        try{
          uString = NavUtils.utf8Decode(uString);
        }
        catch (Throwable _e) {
          // keep the undecoded url
        }
      }
      Class<? extends Fragment> fragmentClass;
      // The data path picks the default fragment type, but a custom-scheme URL without
      // wh_weex=true is forced to H5 further down.
      if (TextUtils.equals(path, "/_lzd_h5_")) {
        fragmentClass = LazadaH5Fragment.class;
      } else {
        fragmentClass = LazadaWeexFragment.class;
      }

      Uri requestUri = Uri.parse(uString);
      String myScheme  = requestUri.getScheme();
      if (!TextUtils.isEmpty(myScheme)) {
        // Any other explicit scheme, such as http, is only passed through updateDragonUri, which
        // may switch it to https.
        if (!TextUtils.equals(myScheme, "lazada")) {
          requestUri = updateDragonUri(intent,requestUri,myScheme);
        } else {
          String host  = requestUri.getHost();
          if (TextUtils.isEmpty(host)) {
            Log.i(TAG, "deepLinkHost==null");
            return;
          }
          String deepLinkPath = requestUri.getPath();
          if (TextUtils.isEmpty(deepLinkPath)) {
            Log.i(TAG, "deepLinkPath==null");
            return;
          }

          Uri.Builder builder = requestUri.buildUpon();
          // Deep links outside /web keep host and path and only take the request scheme.
          if (!deepLinkPath.startsWith(URL_LAZADA_WEB)) {
            builder.scheme(WXVConfig.REQUEST_SCHEME);
          } else {
            // For example "/web/mall/a/b" splits into ["", "web", "mall", "a", "b"], so the
            // sub-domain tag is "mall" and the rebuilt path is "a/b".
            String[] subPath = deepLinkPath.split(URL_PATH_SPLIT);
            if (subPath == null ) {
              Log.i(TAG, "subPath.array==null");
              return;
            }
            int length = subPath.length;
            if ( length < 2) {
              Log.i(TAG, "subPath.array.length<2");

              return;
            }
            String subDomainTag = subPath[2];
            if (TextUtils.isEmpty(subDomainTag)) {
              Log.i(TAG, "subDomainTag==null");
              return;
            }

            // The deep-link host is read as a country code, and the country maps the lower-cased
            // tag plus ".lazada" to a real domain; an empty result abandons the load.
            String newDomain = Country.valueOfCode(host.toLowerCase()).getDomain(subDomainTag.toLowerCase() + ".lazada");

            if (TextUtils.isEmpty(newDomain)) {
              return;
            }

            builder.authority(newDomain);

            StringBuffer sb = new StringBuffer();

            // Segments from index 3 on are rejoined with "/" between them but not after the last
            // one.
            for (int i = 3; i < length; i++) {
              sb.append(subPath[i]);
              if (i < length - 1) {
                sb.append("/");
              }
            }
            builder.path(sb.toString());
            builder.scheme(WXVConfig.REQUEST_SCHEME);
          }

          // Unless the link asks for Weex with wh_weex=true, it opens in the H5 fragment and gets
          // hybrid=1 added, but only if no hybrid value is already present.
          if (!requestUri.getBooleanQueryParameter("wh_weex", false)) {
            String hybridString = requestUri.getQueryParameter("hybrid");
            if (TextUtils.isEmpty(hybridString)) {
              builder.appendQueryParameter("hybrid", "1");
            }
            fragmentClass = LazadaH5Fragment.class;
          }

          requestUri = builder.build();
        }
      } else {
        // A URL with no scheme at all gets the request scheme; any host and path it carries are
        // kept.
        requestUri = requestUri.buildUpon().scheme(WXVConfig.REQUEST_SCHEME).build();
      }
      // check blacklist or white list url
      try {
        String url = requestUri.toString();
        String requestHost = requestUri.getHost();
        String scheme = requestUri.getScheme();
        // a url written with a single slash after the scheme has no host; restore the double slash
        if (requestHost == null && scheme != null && scheme.equals(WXVConfig.REQUEST_SCHEME)) {
          url = url.replaceFirst(WXVConfig.REQUEST_SCHEME + ":/", WXVConfig.REQUEST_SCHEME + "://");
          requestHost = Uri.parse(url).getHost();
        }
        // A blocked domain or URL stops here before any fragment is created, so onStop or
        // onBackPressed will finish the activity.
        if (UrlUtil.checkBlackDomainList(requestHost)||isBlackUrl(requestUri)) {
          isHitBlackDomain = true;
          return ;
        }
        // Hosts outside the allow list are only reported, along with whether a Weex page was
        // chosen; the page still loads, and an error in this whole check is logged without
        // blocking the load.
        if (!LazHostWhiteList.matchWhiteList(url)) {
          LazWhiteListMonitor.report(url, fragmentClass == LazadaWeexFragment.class);
        }
      } catch (Throwable throwable) {
        Log.e(TAG, "check white list error:", throwable);
      }

      boolean appBarStatus = requestUri.getBooleanQueryParameter("wx_navbar_transparent", false);
      boolean urlHistory = !(requestUri.getBooleanQueryParameter("wxvNoHistory", false));
      boolean clearItems = requestUri.getBooleanQueryParameter("hideRMenus", false);

      // Runs before the fragment is chosen, so the back URL is taken from every request, including
      // ones that later reuse a page.
      updateBackUrl(requestUri);

      Log.e(TAG, " appBarStatus=" + appBarStatus + " urlHistory=" + urlHistory + " history=" + history + " clearitems:" + clearItems + this);
      // Both the intent flag and the URL must allow history, for example a normal launch with
      // wxvNoHistory=true still gives false.
      history = history && urlHistory;
      String requestUrl = requestUri.toString();
      bundle.putString("__original_url__", requestUrl);
      // The byte '1' tells the fragment that it was opened from this activity.
      bundle.putByte("_from_web_activity_", (byte) '1');
      bundle.putBoolean("wx_navbar_transparent", appBarStatus);
      bundle.putBoolean("hideRMenus", clearItems);

      // check if instance for reuse
      Fragment fragment;
      int reusedIdx = -1;
      // The unique business id and the refresh flag are both derived from the final URL, and
      // refresh is stored with the page on push.
      String uniqueBizId = mPageStackManager.getUniqueBizId(requestUrl);
      boolean refresh = mPageStackManager.getRefresh(requestUrl);
      // Only H5 pages with a non-empty unique id are looked up; Weex pages always get a new
      // instance.
      if (fragmentClass == LazadaH5Fragment.class) {
        if (!TextUtils.isEmpty(uniqueBizId)) {
          reusedIdx = mPageStackManager.find(uniqueBizId);
        }
      }
      fragment = null;
      PageStackManager.commitCustomEvent(
          "lazada_webview_page", 19999, "lazada.lazadaWebView.pageUnique", uniqueBizId, "open", null);
      // A found page is reused only when the remote feature switch is on; the "open" event above
      // is sent for every load and "hit" only on reuse.
      if ((reusedIdx >= 0) && PageUniqueConfig.uniqueEnable()) {
        Log.i(TAG, "reuse instance, idx:" + reusedIdx);
        fragment = mPageStackManager.get(reusedIdx);
        PageStackManager.commitCustomEvent(
            "lazada_webview_page", 19999, "lazada.lazadaWebView.pageUnique", uniqueBizId, "hit", null);
      } else {
        Log.i(TAG, "no instance for reuse, create instance");
        fragment = Fragment.instantiate(mContext, fragmentClass.getName(), bundle);
      }
      FragmentTransaction transaction = mFragmentManager.beginTransaction();
      if (history) {
        Log.e(TAG, "addToBackStack[" + path + "]-->[" + uString + "][" + requestUrl + "][" + fragmentClass.getName()
            + "]successfully");
        // The name joins the class string and the counter, for example "class
        // ...LazadaH5Fragment:3", and the same name keys the URL record below.
        String backStackName = String.format("%s:%s", fragmentClass.toString(), generateID());
        transaction.replace(R.id.lazada_content, fragment, FRAGMENT_TAG).addToBackStack(backStackName)
          .commitAllowingStateLoss();
        // The record keeps the decoded source URL, not the normalized request URL.
        FragUrlRecord record = new FragUrlRecord(backStackName, uString);
        mFragUrlRecordMgr.addFragUrlRecord(record);
        // Pushing here keeps the page stack one-to-one with history entries; onBackPressed relies
        // on that when it pops both together.
        mPageStackManager.push(fragment, uniqueBizId, refresh);
      } else {
        Log.e(TAG, "add[" + path + "]-->[" + uString + "][" + requestUrl + "][" + fragmentClass.getName()
            + "]successfully");
        // Without history the page replaces the current one in place, with no back-stack entry,
        // URL record or page-stack push.
        transaction.replace(R.id.lazada_content, fragment, FRAGMENT_TAG).commitAllowingStateLoss();
      }
    } catch (Throwable t) {
      Log.e(TAG, "add-->[" + uString + "]failed", t);
      try {
        Map<String, Object> params = new HashMap<>();
        params.put("uri", intent.getData());
        params.put("sourceurl", uString);
      } catch (Throwable _e) {
        _e.printStackTrace();
      }
    }
  }

  private void processCpp (Uri dataUri){
    try{
      String cppString = dataUri.getQueryParameter("cpp");
      if (TextUtils.equals(cppString,"1")) {
        int linkIndex = mFragmentManager.getBackStackEntryCount();
        if (linkIndex > 0) {
          mFragmentManager.popBackStackImmediate();
        }
      }
    }catch (Throwable exception)
    {
      Log.e(TAG, "processCpp-->[" + dataUri + "]failed",exception);
      try {
        Map<String, Object> params = new HashMap<>();
        params.put("uri", dataUri);
      } catch (Throwable _e) {
        _e.printStackTrace();
      }
    }
  }
  @Override
  public void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    a.j(this);
  }

  @Override
  public void finish() {
    super.finish();

    WVCommonConfig.commonConfig.packageAppStatus = 2;
    // Finishing always plays the slide-left enter and exit animations.
    overridePendingTransition(com.zalnotra.android.widgets.R.anim.laz_slide_left_in,
        com.zalnotra.android.widgets.R.anim.laz_slide_left_out);
  }

  @Override
  public String getTopUrl() {
    try {
      if (null == mFragmentManager) {
        return "";
      }

      List<Fragment> fragmentList = mFragmentManager.getFragments();
      if (null == fragmentList || fragmentList.size() <= 0) {
        return "";
      }

      // The last fragment in the manager's list is taken as the top page and asked for its own
      // URL; a fragment of any other type, or an error, gives an empty string.
      Fragment topFragment = fragmentList.get(fragmentList.size() - 1);
      if (topFragment instanceof AbstractLazadaH5Fragment) {
        return ((AbstractLazadaH5Fragment) topFragment).getTopUrl();
      } else if (topFragment instanceof LazadaWeexFragment) {
        return ((LazadaWeexFragment) topFragment).getTopUrl();
      }
    } catch (Exception e) {
      LLog.e(TAG, "get top url error:", e);
    }

    return "";
  }

  public void hideSoftWindow() {
    try {
      InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
      View currentFocus = getCurrentFocus();
      if (currentFocus != null) {
        // The keyboard is hidden only when a view has focus and the input method is active;
        // failures are printed and ignored.
        if (imm.isActive()) {
          imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public Boolean isTopPayWeb() {
    return null;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    Fragment active = getActiveFragment();
    if (active != null) {
      // Results are forwarded only to the tagged fragment, so a fragment that has been replaced
      // does not receive them.
      active.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onBackPressed() {
    Log.i(TAG, "onBackPressed");
    try {
      Fragment active = getActiveFragment();
      if (active != null) {
        // Fragments that do not implement LazadaBackPressHandler get no back handling, so the
        // press is ignored.
        if (active instanceof LazadaBackPressHandler) {
          int                    before  = mFragmentManager.getBackStackEntryCount();
          LazadaBackPressHandler handler = (LazadaBackPressHandler)active;
          // A true result means the fragment consumed the press, for example by navigating back
          // inside its page.
          if (handler.allowBackPressed()) {
            return;
          }
          // With more than one entry, the top page is popped from both stacks. Pages marked as
          // reused are then popped too, so the user does not land on a page that has moved higher.
          if (before > 1) {
            mFragmentManager.popBackStackImmediate();
            mPageStackManager.pop();
            while (mPageStackManager.getSize() > 0) {
              if (!mPageStackManager.peek().mIsReused) {
                break;
              }
              Log.i(TAG, "pop reused fragment automatically");
              mPageStackManager.pop();
              mFragmentManager.popBackStackImmediate();
              int count = mFragmentManager.getBackStackEntryCount();
              // If skipping reused pages empties the back stack, the activity ends as if the last
              // page had been closed.
              if (count < 1) {
                setResult(RESULT_OK, getIntent());
                finish();
                if (!TextUtils.isEmpty(mBackUrl)) {
                  NavRouter.navigate(this, mBackUrl).start();
                }
                break;
              }
            }
          } else {
            // At one entry or fewer, leaving the last page finishes with RESULT_OK, then opens the
            // stored back URL when one is set.
            setResult(RESULT_OK, getIntent());
            finish();
            if (!TextUtils.isEmpty(mBackUrl)) {
              NavRouter.navigate(this, mBackUrl).start();
            }
          }
        }
      } else {
        // No fragment was ever attached; only a blocked load finishes here.
        if (isHitBlackDomain) {
          finish();
        }
      }

    } catch (Throwable t) {
      Log.e(TAG, "onBackPressed failed", t);
    }
  }

  @Override
  public void onBackStackChanged() {
    Log.i(TAG, "onBackStackChanged, current size:" + mFragmentManager.getBackStackEntryCount());
    // Keeps the URL records aligned with the fragment back stack after every push or pop.
    mFragUrlRecordMgr.updateFragRecordStack(mFragmentManager);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTheme(R.style.Theme_Lazada_Material2);
    setContentView(R.layout.lazada_weex_activity);
    mContext = this;
    mFragmentManager = getSupportFragmentManager();
    int count = mFragmentManager.getBackStackEntryCount();
    // Back-stack entries restored from saved state are cleared, so the page stack built below
    // starts empty and in step with the fragment stack.
    if (count > 0) {

      mFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
    mFragmentManager.addOnBackStackChangedListener(this);
    mPageStackManager = new PageStackManager();

    // Must run after the fragment manager and page stack manager are set up, since loader uses
    // both.
    loader(getIntent());
    UTTeamWork.getInstance().startExpoTrack(this);

  }

  @Override
  public void onDestroy() {
    Log.i(TAG, "onDestroy");
    try {
      super.onDestroy();
    } catch (Throwable t) {
      Log.e(TAG, "onDestroy", t);
    }
    if (mPageStackManager != null) {
      mPageStackManager.release();
    }
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Replacing the stored intent makes loader and the later setResult in onBackPressed use the
    // newest request.
    setIntent(intent);
    loader(getIntent());
    NavigationBarInteractionMgr.getInstance().bindContext(this);
  }

  @Override
  public void onPause() {
    try {
      // The navigation bar manager is unbound on pause and bound again in onResume and
      // onNewIntent.
      NavigationBarInteractionMgr.getInstance().unBindContext(mContext);
      super.onPause();
      hideSoftWindow();
    } catch (Throwable t) {
      Log.e(TAG, "onStop failed", t);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
          @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    Fragment active = getActiveFragment();
    if (active != null) {
      active.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    NavigationBarInteractionMgr.getInstance().bindContext(this);
  }

  @Override
  public void onStop() {
    try {
      super.onStop();
      Fragment active = getActiveFragment();
      // If loader attached no fragment, for example after a blocked domain, the empty activity
      // finishes once it is no longer visible.
      if (active == null && !isFinishing()) {
        finish();
      }
    } catch (Throwable t) {
      Log.e(TAG, "onStop failed", t);
    }
  }

  private void updateBackUrl(Uri uri) {
    try {
      String backUrl = uri.getQueryParameter("wxvBackURL");
      boolean backUrlFromUrl = uri.getBooleanQueryParameter("wxvBUFU",false);
      // A non-empty wxvBackURL always replaces the stored back URL. An empty one clears it only
      // when wxvBUFU=true, and otherwise the earlier value is kept.
      if (TextUtils.isEmpty(backUrl)) {
        if (backUrlFromUrl) {
          mBackUrl = backUrl;
        }
      } else {
        mBackUrl = backUrl;
      }
      Log.i(TAG, "back url=" + backUrl + " mBackUrl=" + mBackUrl);
    } catch (Throwable t) {
      Log.e(TAG, "updateBackUrl error", t);
    }
  }

  public PageStackManager getStackManager() {
    return mPageStackManager;
  }

  /**
   * Switches an http target back to https when it matches the scheme-less source url passed with the intent.
   */
  private Uri updateDragonUri (Intent intent, Uri targetUri,String scheme) {
    Uri result = targetUri;
    try {
      // The rewrite applies only when the request scheme is https and the intent carries
      // __from_dragon__=true.
      if (TextUtils.equals(WXVConfig.REQUEST_SCHEME, "https") && intent.getBooleanExtra("__from_dragon__", false)) {
        if (TextUtils.equals(scheme, "http")) {
          String sourceUrl = intent.getStringExtra("__original_url__");
          if (TextUtils.isEmpty(sourceUrl)) {
            return result;
          }
          Uri sourceUri = Uri.parse(sourceUrl);
          // The source must have no scheme, for example "//m.example.com/p"; one that already has
          // a scheme leaves the target unchanged.
          if (!TextUtils.isEmpty(sourceUri.getScheme())) {
            return result;
          }
          Uri.Builder builder = sourceUri.buildUpon();
          builder.scheme("http");
          if (!targetUri.equals(builder.build())) {
            return result;
          }
          builder.scheme("https");
          result = builder.build();
          Log.i(TAG,"dragon update targetUri=" + targetUri);
          Log.i(TAG,"dragon update result=" + result);
        }
      }
    } catch (Throwable throwable) {
      Log.e(TAG,"updateDragonUri ", throwable);
    }
    return result;
  }
}
