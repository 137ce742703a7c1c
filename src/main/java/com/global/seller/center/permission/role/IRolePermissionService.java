package com.global.seller.center.permission.role;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * As an ARouter IProvider, implementations are obtained through ARouter rather than constructed
 * directly.
 */
public interface IRolePermissionService extends IProvider {

    /**
     * 加载模块权限
     * @param forceLoad 是否强制加载
     */
    void loadPermission(String moduleCode, boolean forceLoad);
    /**
     * 仅加载模块权限
     */
    void loadPermission(String moduleCode);
    /**
     * 加载模块角色*/
    void loadModuleAccess(String moduleCode, boolean forceLoad);
    /**
     * 仅加载模块角色*/
    void loadModuleAccess(String moduleCode);



    /**
     * 是否有 当前模块的 x 权限编码
     *
     * @param permissionCode 权限编码
     * @param moduleCode     模块编码
     * @return 是否存在
     */
    boolean checkPermission(String permissionCode, String moduleCode);

    /**
     * Overload without a module code; which module it checks is up to the implementation.
     */
    boolean checkPermission(String permissionCode);

    /**
     * 是否有 当前模块的 x 权限编码
     *
     * @param permissionCode 权限编码
     * @param moduleCode     模块编码
     * @return 是否拥有原始权限
     */
    boolean hasOriginPermission(String permissionCode, String moduleCode);

    /**
     * Same as above, without a module code.
     */
    boolean hasOriginPermission(String permissionCode);

    /**
     * 是否有 某个模块的 权限
     *
     * @param moduleCode 模块编码
     * @return 是否存在
     */
    boolean checkModulePermission(String moduleCode, String accessUrl);

    /**
     * Overload without an access URL.
     */
    boolean checkModulePermission(String moduleCode);

    /** Loads the role's resource permissions. */
    void loadNewPermission(String moduleCode, boolean forceLoad);

    /** Whether the role may open the named resource. */
    boolean checkNewPermission(String moduleName);

    void showNoPermissionUI();

    String getRoleName(String sessionId);

    String getRoleName();
}
