package com.sc.lazada.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The store page tree that the store builder edits: page-wide values, the head modules and the
 * body modules.
 */
public class ComponentTreeBean implements Serializable {
    public GlobalData globalData;
    public List<Module> headList;
    public List<Module> moduleList;

    /**
     * Page-wide values; pageId names the page that module saves and publishing act on.
     */
    public static class GlobalData implements Serializable {
        public String pageId;
    }

    /**
     * One module of the page; moduleName picks the component that shows it, widgetId names it to the
     * module save.
     */
    public static class Module implements Serializable {
        public String moduleName;
        public String widgetId;
        public ModuleData moduleData;
    }

    /**
     * The store header values read from the first head module, and the products a body module shows:
     * productsList for the highlights, productFilter.productsList for the three columns and
     * dialog.selectedVouchers for the vouchers (as the module save sends them).
     */
    public static class ModuleData implements Serializable {
        public List<Tab> tabs;
        public Text shopName;
        public Text shopLogo;
        public List<ItemBean> productsList;
        public ModuleData productFilter;
        public ModuleData dialog;
        public List<VoucherItem> selectedVouchers;
    }

    public static class Tab implements Serializable {
        public String url;
    }

    /**
     * A text by language.
     */
    public static class Text implements Serializable {
        public String en;
    }
}
