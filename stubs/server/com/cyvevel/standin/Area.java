/*
 * Part of the backend stand-in (see BackendStandIn): one feature area's endpoints. Each class of
 * com.cyvevel.standin.areas that implements it is found and registered when the stand-in starts,
 * so that areas are added side by side.
 */
package com.cyvevel.standin;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public interface Area {

    void register(BackendStandIn server);

    static List<Area> all() {
        List<Area> areas = new ArrayList<>();
        try {
            String pkg = Area.class.getPackage().getName() + ".areas";
            File dir = BackendStandIn.folder(pkg.replace('.', '/'));
            String[] names = dir.list();
            if (names == null) {
                return areas;
            }
            java.util.Arrays.sort(names);
            for (String name : names) {
                if (!name.endsWith(".class") || name.contains("$")) {
                    continue;
                }
                Class<?> type = Class.forName(pkg + "." + name.substring(0, name.length() - 6));
                if (Area.class.isAssignableFrom(type) && !type.isInterface()) {
                    areas.add((Area) type.getDeclaredConstructor().newInstance());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot load the stand-in's areas", e);
        }
        return areas;
    }
}
