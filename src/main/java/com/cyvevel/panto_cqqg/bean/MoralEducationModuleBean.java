/*
 * One tile of the moral education module grid. Each tile is built in code with a name, a type and
 * an icon resource ID.
 */
package com.cyvevel.panto_cqqg.bean;

/**
 * 德育功能模块：名称、类型（决定点击后打开的页面）和图标资源
 */
public class MoralEducationModuleBean {

    private String ModuleName;
    private int ModuleType;
    /**
     * An int resource ID rather than an address.
     */
    private int ModuleIcon;

    /**
     * The only place the fields are set, so a tile never changes after it is built.
     */
    public MoralEducationModuleBean(String moduleName, int moduleType, int moduleIcon) {
        ModuleName = moduleName;
        ModuleType = moduleType;
        ModuleIcon = moduleIcon;
    }

    public String getModuleName() {
        return ModuleName;
    }

    public int getModuleType() {
        return ModuleType;
    }

    public int getModuleIcon() {
        return ModuleIcon;
    }
}
