/*
 * Stand-in for Minecraft 1.21.1's class_898 (entity render dispatcher): renderers by entity type.
 * method_3950 asks the entity's renderer whether to draw it; a type with no renderer gets null
 * from method_3953.
 */
package net.minecraft;

import java.util.Map;

public class class_898 {
    private final Map<class_1299<?>, class_897<?>> renderers;

    public class_898(Map<class_1299<?>, class_897<?>> renderers) {
        this.renderers = renderers;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_1297> class_897<? super T> method_3953(T entity) {
        return (class_897<? super T>) this.renderers.get(entity.method_5864());
    }

    public <E extends class_1297> boolean method_3950(E entity, class_4604 frustum, double x, double y, double z) {
        class_897<? super E> renderer = method_3953(entity);
        return renderer.method_3933(entity, frustum, x, y, z);
    }
}
