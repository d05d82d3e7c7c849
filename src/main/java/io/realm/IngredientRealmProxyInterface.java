/*
 * Declares getter and setter pairs for five fields: four strings, namely ingitem, quantity, unit
 * and preptype, plus an Ingcontents reference, each read through realmGet$ and written through
 * realmSet$.
 */
package io.realm;

import com.misator.recipebook.model.entity.recipedetail.Ingcontents;

public interface IngredientRealmProxyInterface {
    public String realmGet$ingitem();
    public void realmSet$ingitem(String value);
    public String realmGet$quantity();
    public void realmSet$quantity(String value);
    public String realmGet$unit();
    public void realmSet$unit(String value);
    public String realmGet$preptype();
    public void realmSet$preptype(String value);
    public Ingcontents realmGet$ingcontents();
    public void realmSet$ingcontents(Ingcontents value);
}
