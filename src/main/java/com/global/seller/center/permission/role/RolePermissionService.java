/*
 * Decides whether the logged-in seller may open a link or module, using four models that init
 * creates and primes with the context. init must run before the other calls, since they use those
 * models and the stored context. Role and URI data load only when the remote switch is on and a
 * session id is given. Module access loads for any non-empty session id. A link is refused only
 * when the switch is on, the session lacks full access, the path is listed for checking and the
 * role misses the required code; the user is then told by a dialog or a toast. The newer module
 * check tracks each result.
 */
package com.global.seller.center.permission.role;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.global.seller.center.foundation.router.service.component.IComponentService;
import com.global.seller.center.permission.role.model.IModuleAccessModel;
import com.global.seller.center.permission.role.model.INewUriPermissionModel;
import com.global.seller.center.permission.role.model.IRolePermissionModel;
import com.global.seller.center.permission.role.model.IUriPermissionModel;
import com.global.seller.center.permission.role.model.ModuleAccessEntity;
import com.global.seller.center.permission.role.model.ModuleAccessModel;
import com.global.seller.center.permission.role.model.NewUriPermissionModel;
import com.global.seller.center.permission.role.model.RolePermissionModel;
import com.global.seller.center.permission.role.model.UriPermissionModel;
import com.global.seller.center.router.api.INavigatorService;
import com.sc.lazada.me.MeResources;
import com.taobao.orange.OrangeConfig;

import runtime.AppRuntime;

import track.TrackUtils;

import java.util.HashMap;
import java.util.Map;

import resources.PermissionResources;

import util.CountryResolver;
import util.UrlParser;

import navigation.NavigationUrls;

import service.ServiceLocator;

@Route(path = "/permission/role")
public class RolePermissionService implements IRolePermissionService {

    /**
     * Builds a role name from an upper-case country code and a link. For example, country "xx" and
     * link "orders" give "LAZADA_XX_orders".
     */
    public static final String URI_PERMISSION_FORMAT = "LAZADA_%s_%s";
    /**
     * These are the remote config namespace and key for the on/off switch. The key also serves as
     * the tracking page name in checkNewPermission.
     */
    public static final String CONFIG_NAME = "uri_permission_config";
    public static final String PERMISSION_CHECK_KEY = "permission_check";
    /**
     * Only this exact string turns the check on.
     */
    public static final String ENABLED_FLAG = "1";
    public static final String LAZADA_BIZ_CODE = "lazada";

    /**
     * Set by init and used for toasts, so a toast before init has no context.
     */
    public Context context;

    public IRolePermissionModel rolePermissionModel;
    public IUriPermissionModel uriPermissionModel;
    public IModuleAccessModel moduleAccessModel;

    // 新的权限模块
    public INewUriPermissionModel newUriPermissionModel;

    @Override
    public void init(Context context) {
        this.context = context;
        rolePermissionModel = new RolePermissionModel();
        rolePermissionModel.initModel(context);
        uriPermissionModel = new UriPermissionModel();
        uriPermissionModel.initModel(context);
        moduleAccessModel = new ModuleAccessModel();
        moduleAccessModel.initModel(context);
        newUriPermissionModel = new NewUriPermissionModel();
        newUriPermissionModel.initModel(context);
    }

    /**
     * The single-argument load overloads pass forceRefresh as false.
     */
    @Override
    public void loadPermission(String sessionId) {
        loadPermission(sessionId, false);
    }

    @Override
    public void loadModuleAccess(String sessionId) {
        loadModuleAccess(sessionId, false);
    }

    @Override
    public void loadModuleAccess(String sessionId, boolean forceRefresh) {
        // Module access ignores the remote switch; only an empty session id skips the load.
        if(!TextUtils.isEmpty(sessionId)) {
            moduleAccessModel.loadModel(sessionId, forceRefresh);
        }
    }

    @Override
    public void loadPermission(String sessionId, boolean forceRefresh) {
        // Both loads are skipped when the switch is off. checkPermission and hasOriginPermission
        // then return true without reading these models.
        if(isPermissionCheckEnabled() && ! TextUtils.isEmpty(sessionId)) {
            rolePermissionModel.loadModel(sessionId, forceRefresh);
            uriPermissionModel.loadModel(sessionId, forceRefresh);
        }
    }

    @Override
    public void loadNewPermission(String sessionId, boolean forceRefresh) {
        // There is no switch or empty-id guard here, so the id reaches the model as given.
        newUriPermissionModel.loadModel(sessionId, forceRefresh);
    }

    @Override
    public boolean checkModulePermission(String modeCode) {
        // The login account's user id is used as the session id.
        return checkModulePermission(AppRuntime.getLoginAccount().getUserId(), modeCode);
    }

    @Override
    public boolean checkModulePermission(String sessionId, String modeCode) {
        // Empty ids, a module with no entry, or an entry that is not disabled all return true.
        // Only a disabled entry denies, and it shows its tips first when there are any.
        if(! TextUtils.isEmpty(sessionId) && ! TextUtils.isEmpty(modeCode)) {
            ModuleAccessEntity.ModuleAccess moduleAccess = moduleAccessModel.getModuleAccess(sessionId, modeCode);
            if(moduleAccess != null && moduleAccess.isDisabled()) {
                String tips = moduleAccess.getTips();
                if (!TextUtils.isEmpty(tips)) {
                    Toast.makeText(context, tips, Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean checkPermission(String linkUrl) {
        return checkPermission(AppRuntime.getLoginAccount().getUserId(), linkUrl);
    }

    @Override
    public boolean checkPermission(String sessionId, String linkUrl) {
        // Any failed condition lets the link through. hasFullAccess returns true for an empty id,
        // so an empty id passes as well. For example, with the switch on, a limited session and a
        // listed path whose required code the role lacks, the dialog shows and false is returned.
        if(isPermissionCheckEnabled() && ! hasFullAccess(sessionId)
                && ! TextUtils.isEmpty(sessionId) && ! TextUtils.isEmpty(linkUrl)
                && shouldCheckUriPermission(linkUrl)) {
            String requiredPermission = getRequiredPermission(sessionId, linkUrl);
            // An empty required code means the URI model names no role for this link, so the link
            // passes.
            if(! TextUtils.isEmpty(requiredPermission) && ! hasRolePermission(sessionId, requiredPermission)) {
                showNoPermissionDialog();
                return false;
            }
        }

        return true;
    }

    /**
     * 需要角色权限检查的
     */
    public final boolean shouldCheckUriPermission(String linkUrl) {
        // The decision to check uses the key parsed from the path, while getRequiredPermission
        // receives the full link. An empty key means the link is never checked.
        String linkUrlKey = UrlParser.getPathKey(linkUrl);
        if(! TextUtils.isEmpty(linkUrlKey)) {
            return uriPermissionModel.shouldCheckPermission(linkUrlKey);
        }

        return false;
    }

    /**
     * 需要检查的URI的对应的角色权限code
     */
    public final String getRequiredPermission(String sessionId, String linkUrl) {
        return uriPermissionModel.getRequirePermission(sessionId, linkUrl);
    }

    @Override
    public boolean hasOriginPermission(String linkUrl) {
        return hasOriginPermission(AppRuntime.getLoginAccount().getUserId(), linkUrl);
    }

    @Override
    public boolean hasOriginPermission(String sessionId, String linkUrl) {
        // Unlike checkPermission, this returns false when the id, link or country code is missing,
        // and it shows no UI.
        if(isPermissionCheckEnabled() && ! hasFullAccess(sessionId)) {
            if(! TextUtils.isEmpty(sessionId) && ! TextUtils.isEmpty(linkUrl)) {
                String countryCode = CountryResolver.getCountryCode(sessionId);
                if(! TextUtils.isEmpty(countryCode)) {
                    // For example, country "xx" and link "home" check the role permission
                    // "LAZADA_XX_home".
                    String rolePermissionName = String.format(URI_PERMISSION_FORMAT, countryCode.toUpperCase(), linkUrl);
                    return hasRolePermission(sessionId, rolePermissionName);
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public boolean checkNewPermission(String moduleName) {
        // The outcome is tracked on every call. The params map is sent with both the denied and
        // the granted event.
        boolean hasPermission = newUriPermissionModel.hasPermission(moduleName);
        Map<String, String> trackParams = new HashMap<>();
        trackParams.put("url", moduleName);
        if (!hasPermission) {
            // The unauthorized resources are added as JSON only when the model returns a list.
            if (newUriPermissionModel.getUnauthorizedResources() != null) {
                trackParams.put("unAuthorizedResources", JSON.toJSONString(newUriPermissionModel.getUnauthorizedResources()));
            }
            TrackUtils.commitEvent(PERMISSION_CHECK_KEY, "permission_checkno_permission", trackParams);
        } else {
            TrackUtils.commitEvent(PERMISSION_CHECK_KEY, "permission_checkhas_permission", trackParams);
        }
        return hasPermission;
    }

    /**
     * 是否有某个角色权限
     */
    public final boolean hasRolePermission(String sessionId, String rolePermission) {
        // Empty inputs count as granted. That is why an empty required code never blocks in
        // checkPermission.
        if(TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(rolePermission)) {
            return true;
        }
        return rolePermissionModel.hasPermission(sessionId, rolePermission);
    }

    /**
     * 是否是全部权限
     */
    public final boolean hasFullAccess(String sessionId) {
        // An empty id counts as full access.
        if(! TextUtils.isEmpty(sessionId)) {
            return rolePermissionModel.isFullAccess(sessionId);
        }

        return true;
    }

    public void showNoPermissionDialog() {
        // The dialog needs a top activity that is not finishing. Without one, a long toast with
        // the same message is shown using the context from init.
        Activity currentActivity = AppRuntime.getActivityMonitor().getTopActivity();
        if (currentActivity != null && !currentActivity.isFinishing()) {
            RolePermissionService.showAlertDialog(currentActivity,
                    PermissionResources.StringRes.lazada_no_role_permission_new,
                    MeResources.MeStringRes.lazada_me_help_center,
                    (dialog, which) -> {
                        // Tapping the help button opens the help center, but only when a navigator
                        // service is registered.
                        INavigatorService naviService = ServiceLocator.getInstance().getService(INavigatorService.class);
                        if (naviService != null) {
                            naviService.navigate(currentActivity, NavigationUrls.getHelpCenterUrl());
                        }
                    });
        } else {
            Toast.makeText(context, PermissionResources.StringRes.lazada_no_role_permission_new, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showNoPermissionUI() {
        showNoPermissionDialog();
    }

    public static AlertDialog showAlertDialog(Activity activity, int msgId, int buttonTextId, DialogInterface.OnClickListener onClickListener) {
        // Returns null when there is no usable activity, so callers must handle a null dialog.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(msgId);
        // A button text id of -1 means no button at all: neither the positive button nor its
        // colour is set.
        if (buttonTextId != -1) {
            builder.setPositiveButton(buttonTextId, onClickListener);
        }
        AlertDialog dialog = builder.create();
        // The colour is applied after show, because getButton gives the dialog's button only once
        // the dialog has been built and shown.
        dialog.show();
        Resources resources = activity.getResources();
        if (buttonTextId != -1) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(resources.getColor(PermissionResources.ColorRes.color_416ef4));
        }
        return dialog;
    }

    public final boolean isPermissionCheckEnabled() {
        // The switch applies only to the matching biz code. In test environments a missing remote
        // value defaults to on; elsewhere it defaults to off.
        if(TextUtils.equals(LAZADA_BIZ_CODE, ServiceLocator.getInstance().getService(IComponentService.class).getBizCode())) {            String defaultValue = AppRuntime.isTestEnv() ? ENABLED_FLAG : null;
            String enabledFlag = OrangeConfig.getInstance().getConfig(CONFIG_NAME, PERMISSION_CHECK_KEY, defaultValue);
            return TextUtils.equals(ENABLED_FLAG, enabledFlag);
        }

        return false;
    }

    @Override
    public String getRoleName(String sessionId) {
        return newUriPermissionModel.getRoleName(sessionId);
    }

    @Override
    public String getRoleName() {
        // Uses the login account's user id as the session id, the same as the overload above.
        String sessionId = AppRuntime.getLoginAccount().getUserId();
        return newUriPermissionModel.getRoleName(sessionId);
    }
}
