/*
 * Backs the Nutrition model with a table row. Each instance holds a ProxyState and a
 * NutritionColumnInfo, and each realmGet$/realmSet$ pair reads or writes one of 15 nullable String
 * columns through the column index cached there. The static methods do the table-level work:
 * createRealmObjectSchema and validateTable describe or check the class_Nutrition table, and the
 * JSON readers fill objects. copy, copyOrUpdate, insert and insertOrUpdate move objects into a
 * Realm, and createDetachedCopy copies one back out. realm$injectObjectContext must run before any
 * accessor, because every accessor dereferences proxyState and columnInfo.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.misator.recipebook.model.entity.recipedetail.Nutrition;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A managed Nutrition. The accessor overrides redirect field access to the row held in proxyState.
 * Equality and hashing are defined by realm path, table name and row index, never by the stored
 * values.
 */
public class NutritionRealmProxy extends Nutrition
		implements RealmObjectProxy, NutritionRealmProxyInterface {

	/**
	 * Persisted field names in column order, exposed through getFieldNames. Its 15 entries match
	 * the 15 schema fields, the 15 index fields of NutritionColumnInfo and the 15 blocks of checks
	 * in validateTable, so adding or renaming a field means changing all four together.
	 */
	private static final List<String> FIELD_NAMES;
	static {
		List<String> fieldNames = new ArrayList<String>();
		// The name 'yeild' is used verbatim as column name, JSON key and schema field, and it must
		// be spelled identically in every method below or lookups and validation fail.
		fieldNames.add("yeild");
		fieldNames.add("calories");
		fieldNames.add("fatcontent");
		fieldNames.add("saturatedfatcontent");
		fieldNames.add("cholesterol");
		fieldNames.add("sodiumcontent");
		fieldNames.add("carbohydrates");
		fieldNames.add("fibercontent");
		fieldNames.add("sugarcontent");
		fieldNames.add("protein");
		fieldNames.add("monofat");
		fieldNames.add("polyfat");
		fieldNames.add("fiber");
		fieldNames.add("iron");
		fieldNames.add("calcium");
		// Wrapping makes the shared list read-only, so a caller of getFieldNames that tries to add
		// or remove an entry gets an UnsupportedOperationException.
		FIELD_NAMES = Collections.unmodifiableList(fieldNames);
	}

	/**
	 * Column indices for this object's table, assigned by realm$injectObjectContext. Every getter
	 * and setter reads its column index from here rather than looking the column up by name.
	 */
	private NutritionColumnInfo columnInfo;
	/**
	 * Binds this object to its realm and row. It is null until realm$injectObjectContext runs, and
	 * that method checks for null to decide whether injection is still needed.
	 */
	private ProxyState<Nutrition> proxyState;

	/**
	 * Package-private, so instances are created by the Realm machinery. It only marks construction
	 * as finished, which switches the setters from the under-construction branch to the normal row
	 * writes, and it needs proxyState to be non-null by this point.
	 */
	NutritionRealmProxy() {
		proxyState.setConstructionFinished();
	}

	@Override
	public void realm$injectObjectContext() {
		// Once proxyState exists, a second call returns here, so the row and column info this
		// object is bound to cannot be replaced.
		if (proxyState != null) {
			return;
		}
		// The context must already be filled by whoever creates the proxy. Its column info is cast
		// to NutritionColumnInfo, so a context prepared for another class fails here with a
		// ClassCastException.
		final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
		this.columnInfo = (NutritionColumnInfo)context.getColumnInfo();
		this.proxyState = new ProxyState<Nutrition>(this);
		proxyState.setRealm$realm(context.a());
		proxyState.setRow$realm(context.getRow());
		// The setters consult this flag while construction is unfinished, to decide whether values
		// set in that phase reach the row.
		proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
		proxyState.setExcludeFields$realm(context.getExcludeFields());
	}

	@Override
	@SuppressWarnings("cast")
	public String realmGet$yeild() {
		proxyState.getRealm$realm().b();
		return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.yeildColumnIndex);
	}

	@Override
	public void realmSet$yeild(String value) {
		if (proxyState.isUnderConstruction()) {
			// When defaults are not accepted, a value set during construction is discarded, and
			// the cell keeps whatever the new row already holds.
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			// This phase addresses the cell through the row's table and getIndex() instead of the
			// Row setters used after construction.
			final Row row = proxyState.getRow$realm();
			if (value == null) {
				row.getTable().setNull(columnInfo.yeildColumnIndex, row.getIndex(), true);
			} else {
				row.getTable().setString(columnInfo.yeildColumnIndex, row.getIndex(), value, true);
			}
			// Returning here keeps the value from being written a second time by the
			// post-construction path below.
			return;
		}

		// From here on the object is fully constructed, so writes go straight to the row. An empty
		// string is stored as text and stays distinct from null.
		proxyState.getRealm$realm().b();
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.yeildColumnIndex);
		} else {
			proxyState.getRow$realm().setString(columnInfo.yeildColumnIndex, value);
		}
	}

	@Override
	@SuppressWarnings("cast")
	public String realmGet$calories() {
		proxyState.getRealm$realm().b();
		return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.caloriesColumnIndex);
	}

	@Override
	public void realmSet$calories(String value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			if (value == null) {
				row.getTable().setNull(columnInfo.caloriesColumnIndex, row.getIndex(), true);
			} else {
				row.getTable().setString(columnInfo.caloriesColumnIndex, row.getIndex(), value, true);
			}
			return;
		}

		proxyState.getRealm$realm().b();
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.caloriesColumnIndex);
		} else {
			proxyState.getRow$realm().setString(columnInfo.caloriesColumnIndex, value);
		}
	}

	@Override
	@SuppressWarnings("cast")
	public String realmGet$fatcontent() {
		proxyState.getRealm$realm().b();
		return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fatContentColumnIndex);
	}

	@Override
	public void realmSet$fatcontent(String value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			if (value == null) {
				row.getTable().setNull(columnInfo.fatContentColumnIndex, row.getIndex(), true);
			} else {
				row.getTable().setString(columnInfo.fatContentColumnIndex, row.getIndex(), value, true);
			}
			return;
		}

		proxyState.getRealm$realm().b();
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.fatContentColumnIndex);
		} else {
			proxyState.getRow$realm().setString(columnInfo.fatContentColumnIndex, value);
		}
	}

	@Override
	@SuppressWarnings("cast")
	public String realmGet$saturatedfatcontent() {
		proxyState.getRealm$realm().b();
		return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.saturatedFatContentColumnIndex);
	}

	@Override
	public void realmSet$saturatedfatcontent(String value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			if (value == null) {
				row.getTable().setNull(columnInfo.saturatedFatContentColumnIndex, row.getIndex(), true);
			} else {
				row.getTable().setString(columnInfo.saturatedFatContentColumnIndex, row.getIndex(), value, true);
			}
			return;
		}

		proxyState.getRealm$realm().b();
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.saturatedFatContentColumnIndex);
		} else {
			proxyState.getRow$realm().setString(columnInfo.saturatedFatContentColumnIndex, value);
		}
	}

	@Override
	@SuppressWarnings("cast")
	public String realmGet$cholesterol() {
		proxyState.getRealm$realm().b();
		return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cholesterolColumnIndex);
	}

	@Override
	public void realmSet$cholesterol(String value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			if (value == null) {
				row.getTable().setNull(columnInfo.cholesterolColumnIndex, row.getIndex(), true);
			} else {
				row.getTable().setString(columnInfo.cholesterolColumnIndex, row.getIndex(), value, true);
			}
			return;
		}

		proxyState.getRealm$realm().b();
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.cholesterolColumnIndex);
		} else {
			proxyState.getRow$realm().setString(columnInfo.cholesterolColumnIndex, value);
		}
	}

	@Override
	@SuppressWarnings("cast")
	public String realmGet$sodiumcontent() {
		proxyState.getRealm$realm().b();
		return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sodiumContentColumnIndex);
	}

	@Override
	public void realmSet$sodiumcontent(String value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			if (value == null) {
				row.getTable().setNull(columnInfo.sodiumContentColumnIndex, row.getIndex(), true);
			} else {
				row.getTable().setString(columnInfo.sodiumContentColumnIndex, row.getIndex(), value, true);
			}
			return;
		}

		proxyState.getRealm$realm().b();
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.sodiumContentColumnIndex);
		} else {
			proxyState.getRow$realm().setString(columnInfo.sodiumContentColumnIndex, value);
		}
	}

	@Override
	@SuppressWarnings("cast")
	public String realmGet$carbohydrates() {
		proxyState.getRealm$realm().b();
		return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.carbohydratesColumnIndex);
	}

	@Override
	public void realmSet$carbohydrates(String value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			if (value == null) {
				row.getTable().setNull(columnInfo.carbohydratesColumnIndex, row.getIndex(), true);
			} else {
				row.getTable().setString(columnInfo.carbohydratesColumnIndex, row.getIndex(), value, true);
			}
			return;
		}

		proxyState.getRealm$realm().b();
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.carbohydratesColumnIndex);
		} else {
			proxyState.getRow$realm().setString(columnInfo.carbohydratesColumnIndex, value);
		}
	}

	@Override
	@SuppressWarnings("cast")
	public String realmGet$fibercontent() {
		proxyState.getRealm$realm().b();
		return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fiberContentColumnIndex);
	}

	@Override
	public void realmSet$fibercontent(String value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			if (value == null) {
				row.getTable().setNull(columnInfo.fiberContentColumnIndex, row.getIndex(), true);
			} else {
				row.getTable().setString(columnInfo.fiberContentColumnIndex, row.getIndex(), value, true);
			}
			return;
		}

		proxyState.getRealm$realm().b();
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.fiberContentColumnIndex);
		} else {
			proxyState.getRow$realm().setString(columnInfo.fiberContentColumnIndex, value);
		}
	}

	@Override
	@SuppressWarnings("cast")
	public String realmGet$sugarcontent() {
		proxyState.getRealm$realm().b();
		return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sugarContentColumnIndex);
	}

	@Override
	public void realmSet$sugarcontent(String value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			if (value == null) {
				row.getTable().setNull(columnInfo.sugarContentColumnIndex, row.getIndex(), true);
			} else {
				row.getTable().setString(columnInfo.sugarContentColumnIndex, row.getIndex(), value, true);
			}
			return;
		}

		proxyState.getRealm$realm().b();
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.sugarContentColumnIndex);
		} else {
			proxyState.getRow$realm().setString(columnInfo.sugarContentColumnIndex, value);
		}
	}

	@Override
	@SuppressWarnings("cast")
	public String realmGet$protein() {
		proxyState.getRealm$realm().b();
		return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.proteinColumnIndex);
	}

	@Override
	public void realmSet$protein(String value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			if (value == null) {
				row.getTable().setNull(columnInfo.proteinColumnIndex, row.getIndex(), true);
			} else {
				row.getTable().setString(columnInfo.proteinColumnIndex, row.getIndex(), value, true);
			}
			return;
		}

		proxyState.getRealm$realm().b();
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.proteinColumnIndex);
		} else {
			proxyState.getRow$realm().setString(columnInfo.proteinColumnIndex, value);
		}
	}

	@Override
	@SuppressWarnings("cast")
	public String realmGet$monofat() {
		proxyState.getRealm$realm().b();
		return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.monoFatColumnIndex);
	}

	@Override
	public void realmSet$monofat(String value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			if (value == null) {
				row.getTable().setNull(columnInfo.monoFatColumnIndex, row.getIndex(), true);
			} else {
				row.getTable().setString(columnInfo.monoFatColumnIndex, row.getIndex(), value, true);
			}
			return;
		}

		proxyState.getRealm$realm().b();
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.monoFatColumnIndex);
		} else {
			proxyState.getRow$realm().setString(columnInfo.monoFatColumnIndex, value);
		}
	}

	@Override
	@SuppressWarnings("cast")
	public String realmGet$polyfat() {
		proxyState.getRealm$realm().b();
		return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.polyFatColumnIndex);
	}

	@Override
	public void realmSet$polyfat(String value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			if (value == null) {
				row.getTable().setNull(columnInfo.polyFatColumnIndex, row.getIndex(), true);
			} else {
				row.getTable().setString(columnInfo.polyFatColumnIndex, row.getIndex(), value, true);
			}
			return;
		}

		proxyState.getRealm$realm().b();
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.polyFatColumnIndex);
		} else {
			proxyState.getRow$realm().setString(columnInfo.polyFatColumnIndex, value);
		}
	}

	@Override
	@SuppressWarnings("cast")
	public String realmGet$fiber() {
		proxyState.getRealm$realm().b();
		return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fiberColumnIndex);
	}

	@Override
	public void realmSet$fiber(String value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			if (value == null) {
				row.getTable().setNull(columnInfo.fiberColumnIndex, row.getIndex(), true);
			} else {
				row.getTable().setString(columnInfo.fiberColumnIndex, row.getIndex(), value, true);
			}
			return;
		}

		proxyState.getRealm$realm().b();
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.fiberColumnIndex);
		} else {
			proxyState.getRow$realm().setString(columnInfo.fiberColumnIndex, value);
		}
	}

	@Override
	@SuppressWarnings("cast")
	public String realmGet$iron() {
		proxyState.getRealm$realm().b();
		return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ironColumnIndex);
	}

	@Override
	public void realmSet$iron(String value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			if (value == null) {
				row.getTable().setNull(columnInfo.ironColumnIndex, row.getIndex(), true);
			} else {
				row.getTable().setString(columnInfo.ironColumnIndex, row.getIndex(), value, true);
			}
			return;
		}

		proxyState.getRealm$realm().b();
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.ironColumnIndex);
		} else {
			proxyState.getRow$realm().setString(columnInfo.ironColumnIndex, value);
		}
	}

	@Override
	@SuppressWarnings("cast")
	public String realmGet$calcium() {
		proxyState.getRealm$realm().b();
		return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.calciumColumnIndex);
	}

	@Override
	public void realmSet$calcium(String value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = proxyState.getRow$realm();
			if (value == null) {
				row.getTable().setNull(columnInfo.calciumColumnIndex, row.getIndex(), true);
			} else {
				row.getTable().setString(columnInfo.calciumColumnIndex, row.getIndex(), value, true);
			}
			return;
		}

		proxyState.getRealm$realm().b();
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.calciumColumnIndex);
		} else {
			proxyState.getRow$realm().setString(columnInfo.calciumColumnIndex, value);
		}
	}

	/**
	 * Declares the 'Nutrition' class in realmSchema, or returns it when it is already there.
	 */
	public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
		// An existing entry is returned as it is, without comparing its fields to the ones listed
		// below.
		if (realmSchema.contains("Nutrition")) {
			return realmSchema.get("Nutrition");
		}
		// Fields are passed in FIELD_NAMES order, each typed RealmFieldType.STRING with three
		// false flags. Keep this list in step with NutritionColumnInfo and validateTable.
		RealmObjectSchema realmObjectSchema = realmSchema.create("Nutrition");
		realmObjectSchema.a("yeild", RealmFieldType.STRING, false, false, false);
		realmObjectSchema.a("calories", RealmFieldType.STRING, false, false, false);
		realmObjectSchema.a("fatcontent", RealmFieldType.STRING, false, false, false);
		realmObjectSchema.a("saturatedfatcontent", RealmFieldType.STRING, false, false, false);
		realmObjectSchema.a("cholesterol", RealmFieldType.STRING, false, false, false);
		realmObjectSchema.a("sodiumcontent", RealmFieldType.STRING, false, false, false);
		realmObjectSchema.a("carbohydrates", RealmFieldType.STRING, false, false, false);
		realmObjectSchema.a("fibercontent", RealmFieldType.STRING, false, false, false);
		realmObjectSchema.a("sugarcontent", RealmFieldType.STRING, false, false, false);
		realmObjectSchema.a("protein", RealmFieldType.STRING, false, false, false);
		realmObjectSchema.a("monofat", RealmFieldType.STRING, false, false, false);
		realmObjectSchema.a("polyfat", RealmFieldType.STRING, false, false, false);
		realmObjectSchema.a("fiber", RealmFieldType.STRING, false, false, false);
		realmObjectSchema.a("iron", RealmFieldType.STRING, false, false, false);
		realmObjectSchema.a("calcium", RealmFieldType.STRING, false, false, false);
		return realmObjectSchema;
	}

	/**
	 * Creates the target object first, then applies only the keys present in json. A missing key
	 * leaves the matching cell as the new row holds it.
	 */
	public static Nutrition createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
			throws JSONException {
		final List<String> excludeFields = Collections.emptyList();
		Nutrition obj = realm.a(Nutrition.class, true, excludeFields);
		// has() decides whether the field is touched at all. isNull is checked before getString,
		// so a JSON null clears the column instead of being read as text.
		if (json.has("yeild")) {
			if (json.isNull("yeild")) {
				((NutritionRealmProxyInterface) obj).realmSet$yeild(null);
			} else {
				((NutritionRealmProxyInterface) obj).realmSet$yeild((String) json.getString("yeild"));
			}
		}
		// getString coerces non-string JSON values, so {"calories": 250} stores the text "250".
		if (json.has("calories")) {
			if (json.isNull("calories")) {
				((NutritionRealmProxyInterface) obj).realmSet$calories(null);
			} else {
				((NutritionRealmProxyInterface) obj).realmSet$calories((String) json.getString("calories"));
			}
		}
		// Each key is handled on its own. A JSONException thrown by getString propagates, and the
		// fields set before it remain set on obj.
		if (json.has("fatcontent")) {
			if (json.isNull("fatcontent")) {
				((NutritionRealmProxyInterface) obj).realmSet$fatcontent(null);
			} else {
				((NutritionRealmProxyInterface) obj).realmSet$fatcontent((String) json.getString("fatcontent"));
			}
		}
		// Same pattern for saturatedfatcontent: the key must match the column name exactly, case
		// included.
		if (json.has("saturatedfatcontent")) {
			if (json.isNull("saturatedfatcontent")) {
				((NutritionRealmProxyInterface) obj).realmSet$saturatedfatcontent(null);
			} else {
				((NutritionRealmProxyInterface) obj).realmSet$saturatedfatcontent((String) json.getString("saturatedfatcontent"));
			}
		}
		if (json.has("cholesterol")) {
			if (json.isNull("cholesterol")) {
				((NutritionRealmProxyInterface) obj).realmSet$cholesterol(null);
			} else {
				((NutritionRealmProxyInterface) obj).realmSet$cholesterol((String) json.getString("cholesterol"));
			}
		}
		if (json.has("sodiumcontent")) {
			if (json.isNull("sodiumcontent")) {
				((NutritionRealmProxyInterface) obj).realmSet$sodiumcontent(null);
			} else {
				((NutritionRealmProxyInterface) obj).realmSet$sodiumcontent((String) json.getString("sodiumcontent"));
			}
		}
		// carbohydrates follows the same has/isNull/getString sequence; a key written with other
		// letter case is not found by has().
		if (json.has("carbohydrates")) {
			if (json.isNull("carbohydrates")) {
				((NutritionRealmProxyInterface) obj).realmSet$carbohydrates(null);
			} else {
				((NutritionRealmProxyInterface) obj).realmSet$carbohydrates((String) json.getString("carbohydrates"));
			}
		}
		if (json.has("fibercontent")) {
			if (json.isNull("fibercontent")) {
				((NutritionRealmProxyInterface) obj).realmSet$fibercontent(null);
			} else {
				((NutritionRealmProxyInterface) obj).realmSet$fibercontent((String) json.getString("fibercontent"));
			}
		}
		if (json.has("sugarcontent")) {
			if (json.isNull("sugarcontent")) {
				((NutritionRealmProxyInterface) obj).realmSet$sugarcontent(null);
			} else {
				((NutritionRealmProxyInterface) obj).realmSet$sugarcontent((String) json.getString("sugarcontent"));
			}
		}
		if (json.has("protein")) {
			if (json.isNull("protein")) {
				((NutritionRealmProxyInterface) obj).realmSet$protein(null);
			} else {
				((NutritionRealmProxyInterface) obj).realmSet$protein((String) json.getString("protein"));
			}
		}
		if (json.has("monofat")) {
			if (json.isNull("monofat")) {
				((NutritionRealmProxyInterface) obj).realmSet$monofat(null);
			} else {
				((NutritionRealmProxyInterface) obj).realmSet$monofat((String) json.getString("monofat"));
			}
		}
		if (json.has("polyfat")) {
			if (json.isNull("polyfat")) {
				((NutritionRealmProxyInterface) obj).realmSet$polyfat(null);
			} else {
				((NutritionRealmProxyInterface) obj).realmSet$polyfat((String) json.getString("polyfat"));
			}
		}
		if (json.has("fiber")) {
			if (json.isNull("fiber")) {
				((NutritionRealmProxyInterface) obj).realmSet$fiber(null);
			} else {
				((NutritionRealmProxyInterface) obj).realmSet$fiber((String) json.getString("fiber"));
			}
		}
		if (json.has("iron")) {
			if (json.isNull("iron")) {
				((NutritionRealmProxyInterface) obj).realmSet$iron(null);
			} else {
				((NutritionRealmProxyInterface) obj).realmSet$iron((String) json.getString("iron"));
			}
		}
		// calcium is the last key read. Keys in json that match none of these 15 names are
		// ignored.
		if (json.has("calcium")) {
			if (json.isNull("calcium")) {
				((NutritionRealmProxyInterface) obj).realmSet$calcium(null);
			} else {
				((NutritionRealmProxyInterface) obj).realmSet$calcium((String) json.getString("calcium"));
			}
		}
		// Returns the object created at the start, whether or not any key matched.
		return obj;
	}

	@SuppressWarnings("cast")
	@TargetApi(11)
	public static Nutrition createUsingJsonStream(Realm realm, JsonReader reader)
			throws IOException {
		Nutrition obj = new Nutrition();
		// beginObject requires the next token to open an object, so the caller must position
		// reader there.
		reader.beginObject();
		// Keys may arrive in any order. A repeated key overwrites the earlier value, because each
		// name simply calls its setter again.
		while (reader.hasNext()) {
			String name = reader.nextName();
			if (name.equals("yeild")) {
				// peek is checked before nextString so that a JSON null is consumed with skipValue
				// and mapped to null instead of reaching nextString.
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					((NutritionRealmProxyInterface) obj).realmSet$yeild(null);
				} else {
					((NutritionRealmProxyInterface) obj).realmSet$yeild((String) reader.nextString());
				}
			} else if (name.equals("calories")) {
				// nextString also returns a number in string form, so "calories": 250 is stored as
				// "250".
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					((NutritionRealmProxyInterface) obj).realmSet$calories(null);
				} else {
					((NutritionRealmProxyInterface) obj).realmSet$calories((String) reader.nextString());
				}
			} else if (name.equals("fatcontent")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					((NutritionRealmProxyInterface) obj).realmSet$fatcontent(null);
				} else {
					((NutritionRealmProxyInterface) obj).realmSet$fatcontent((String) reader.nextString());
				}
			} else if (name.equals("saturatedfatcontent")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					((NutritionRealmProxyInterface) obj).realmSet$saturatedfatcontent(null);
				} else {
					((NutritionRealmProxyInterface) obj).realmSet$saturatedfatcontent((String) reader.nextString());
				}
			} else if (name.equals("cholesterol")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					((NutritionRealmProxyInterface) obj).realmSet$cholesterol(null);
				} else {
					((NutritionRealmProxyInterface) obj).realmSet$cholesterol((String) reader.nextString());
				}
			} else if (name.equals("sodiumcontent")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					((NutritionRealmProxyInterface) obj).realmSet$sodiumcontent(null);
				} else {
					((NutritionRealmProxyInterface) obj).realmSet$sodiumcontent((String) reader.nextString());
				}
			} else if (name.equals("carbohydrates")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					((NutritionRealmProxyInterface) obj).realmSet$carbohydrates(null);
				} else {
					((NutritionRealmProxyInterface) obj).realmSet$carbohydrates((String) reader.nextString());
				}
			} else if (name.equals("fibercontent")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					((NutritionRealmProxyInterface) obj).realmSet$fibercontent(null);
				} else {
					((NutritionRealmProxyInterface) obj).realmSet$fibercontent((String) reader.nextString());
				}
			} else if (name.equals("sugarcontent")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					((NutritionRealmProxyInterface) obj).realmSet$sugarcontent(null);
				} else {
					((NutritionRealmProxyInterface) obj).realmSet$sugarcontent((String) reader.nextString());
				}
			} else if (name.equals("protein")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					((NutritionRealmProxyInterface) obj).realmSet$protein(null);
				} else {
					((NutritionRealmProxyInterface) obj).realmSet$protein((String) reader.nextString());
				}
			} else if (name.equals("monofat")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					((NutritionRealmProxyInterface) obj).realmSet$monofat(null);
				} else {
					((NutritionRealmProxyInterface) obj).realmSet$monofat((String) reader.nextString());
				}
			} else if (name.equals("polyfat")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					((NutritionRealmProxyInterface) obj).realmSet$polyfat(null);
				} else {
					((NutritionRealmProxyInterface) obj).realmSet$polyfat((String) reader.nextString());
				}
			} else if (name.equals("fiber")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					((NutritionRealmProxyInterface) obj).realmSet$fiber(null);
				} else {
					((NutritionRealmProxyInterface) obj).realmSet$fiber((String) reader.nextString());
				}
			} else if (name.equals("iron")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					((NutritionRealmProxyInterface) obj).realmSet$iron(null);
				} else {
					((NutritionRealmProxyInterface) obj).realmSet$iron((String) reader.nextString());
				}
			} else if (name.equals("calcium")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					((NutritionRealmProxyInterface) obj).realmSet$calcium(null);
				} else {
					((NutritionRealmProxyInterface) obj).realmSet$calcium((String) reader.nextString());
				}
			} else {
				// The whole value of an unknown key is skipped, including a nested object or
				// array, so parsing resumes at the next name.
				reader.skipValue();
			}
		}
		// endObject consumes the closing brace and leaves reader positioned after this object for
		// the caller.
		reader.endObject();
		// copyToRealm produces the managed row. obj stays unmanaged and is not returned.
		return realm.copyToRealm(obj);
	}

	/**
	 * Returns object itself when it is already managed by a realm at the same path, or the managed
	 * copy from cache when this source was copied before. Otherwise it makes a fresh copy with
	 * copy.
	 */
	public static Nutrition copyOrUpdate(Realm realm, Nutrition object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
		if (object instanceof RealmObjectProxy) {
			RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
			// A managed object whose realm has a different a field from the target realm's is
			// rejected with an IllegalArgumentException before anything is written.
			if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().a != realm.a) {
				throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
			}
		}
		// A matching path means the object already lives in this realm file, so no copy is made.
		if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
			return object;
		}
		final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
		// The cache maps source objects to the managed objects created for them during one copy
		// operation, so the same source passed twice yields one row.
		RealmObjectProxy cachedRealmObject = cache.get(object);
		if (cachedRealmObject != null) {
			return (Nutrition) cachedRealmObject;
		} else {
			return copy(realm, object, update, cache);
		}
	}

	/**
	 * Creates a managed object and fills all 15 columns from newObject's getters, nulls included,
	 * unless cache already holds a copy of newObject.
	 */
	public static Nutrition copy(Realm realm, Nutrition newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
		RealmObjectProxy cachedRealmObject = cache.get(newObject);
		if (cachedRealmObject != null) {
			return (Nutrition) cachedRealmObject;
		} else {
			Nutrition realmObject = realm.a(Nutrition.class, false, Collections.<String>emptyList());
			// The cache entry is recorded before the fields are copied, so any lookup for
			// newObject during or after this copy returns realmObject instead of creating another
			// row.
			cache.put(newObject, (RealmObjectProxy) realmObject);
			((NutritionRealmProxyInterface) realmObject).realmSet$yeild(((NutritionRealmProxyInterface) newObject).realmGet$yeild());
			((NutritionRealmProxyInterface) realmObject).realmSet$calories(((NutritionRealmProxyInterface) newObject).realmGet$calories());
			((NutritionRealmProxyInterface) realmObject).realmSet$fatcontent(((NutritionRealmProxyInterface) newObject).realmGet$fatcontent());
			((NutritionRealmProxyInterface) realmObject).realmSet$saturatedfatcontent(((NutritionRealmProxyInterface) newObject).realmGet$saturatedfatcontent());
			((NutritionRealmProxyInterface) realmObject).realmSet$cholesterol(((NutritionRealmProxyInterface) newObject).realmGet$cholesterol());
			((NutritionRealmProxyInterface) realmObject).realmSet$sodiumcontent(((NutritionRealmProxyInterface) newObject).realmGet$sodiumcontent());
			((NutritionRealmProxyInterface) realmObject).realmSet$carbohydrates(((NutritionRealmProxyInterface) newObject).realmGet$carbohydrates());
			((NutritionRealmProxyInterface) realmObject).realmSet$fibercontent(((NutritionRealmProxyInterface) newObject).realmGet$fibercontent());
			((NutritionRealmProxyInterface) realmObject).realmSet$sugarcontent(((NutritionRealmProxyInterface) newObject).realmGet$sugarcontent());
			((NutritionRealmProxyInterface) realmObject).realmSet$protein(((NutritionRealmProxyInterface) newObject).realmGet$protein());
			((NutritionRealmProxyInterface) realmObject).realmSet$monofat(((NutritionRealmProxyInterface) newObject).realmGet$monofat());
			((NutritionRealmProxyInterface) realmObject).realmSet$polyfat(((NutritionRealmProxyInterface) newObject).realmGet$polyfat());
			((NutritionRealmProxyInterface) realmObject).realmSet$fiber(((NutritionRealmProxyInterface) newObject).realmGet$fiber());
			((NutritionRealmProxyInterface) realmObject).realmSet$iron(((NutritionRealmProxyInterface) newObject).realmGet$iron());
			((NutritionRealmProxyInterface) realmObject).realmSet$calcium(((NutritionRealmProxyInterface) newObject).realmGet$calcium());
			// Returns the managed object. newObject is only read, never modified.
			return realmObject;
		}
	}

	/**
	 * Writes object into a new row and returns the row index, without creating a managed proxy. An
	 * object already managed by a realm at the same path is not copied; its existing row index is
	 * returned instead.
	 */
	public static long insert(Realm realm, Nutrition object, Map<RealmModel,Long> cache) {
		if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
			return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
		}
		// The table, its native pointer and the column info are looked up once, so the per-field
		// writes below can go straight to Table.nativeSetString.
		Table table = realm.a(Nutrition.class);
		long tableNativePtr = table.getNativePtr();
		NutritionColumnInfo columnInfo = (NutritionColumnInfo) realm.d.a(Nutrition.class);
		// The row is created and recorded in cache before any field is written, so the cache entry
		// and the returned index are the same value.
		long rowIndex = OsObject.createRow(realm.c, table);
		cache.put(object, rowIndex);
		String realmGet$yeild = ((NutritionRealmProxyInterface)object).realmGet$yeild();
		// A null field is skipped rather than written, leaving the new row's cell as created.
		// insertOrUpdate differs here by writing null explicitly.
		if (realmGet$yeild != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.yeildColumnIndex, rowIndex, realmGet$yeild, false);
		}
		// Values are read through object's NutritionRealmProxyInterface getters, whichever class
		// implements them.
		String realmGet$calories = ((NutritionRealmProxyInterface)object).realmGet$calories();
		if (realmGet$calories != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.caloriesColumnIndex, rowIndex, realmGet$calories, false);
		}
		String realmGet$fatcontent = ((NutritionRealmProxyInterface)object).realmGet$fatcontent();
		if (realmGet$fatcontent != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.fatContentColumnIndex, rowIndex, realmGet$fatcontent, false);
		}
		String realmGet$saturatedfatcontent = ((NutritionRealmProxyInterface)object).realmGet$saturatedfatcontent();
		if (realmGet$saturatedfatcontent != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.saturatedFatContentColumnIndex, rowIndex, realmGet$saturatedfatcontent, false);
		}
		String realmGet$cholesterol = ((NutritionRealmProxyInterface)object).realmGet$cholesterol();
		if (realmGet$cholesterol != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.cholesterolColumnIndex, rowIndex, realmGet$cholesterol, false);
		}
		String realmGet$sodiumcontent = ((NutritionRealmProxyInterface)object).realmGet$sodiumcontent();
		if (realmGet$sodiumcontent != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.sodiumContentColumnIndex, rowIndex, realmGet$sodiumcontent, false);
		}
		String realmGet$carbohydrates = ((NutritionRealmProxyInterface)object).realmGet$carbohydrates();
		if (realmGet$carbohydrates != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.carbohydratesColumnIndex, rowIndex, realmGet$carbohydrates, false);
		}
		String realmGet$fibercontent = ((NutritionRealmProxyInterface)object).realmGet$fibercontent();
		if (realmGet$fibercontent != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.fiberContentColumnIndex, rowIndex, realmGet$fibercontent, false);
		}
		String realmGet$sugarcontent = ((NutritionRealmProxyInterface)object).realmGet$sugarcontent();
		if (realmGet$sugarcontent != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.sugarContentColumnIndex, rowIndex, realmGet$sugarcontent, false);
		}
		String realmGet$protein = ((NutritionRealmProxyInterface)object).realmGet$protein();
		if (realmGet$protein != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.proteinColumnIndex, rowIndex, realmGet$protein, false);
		}
		String realmGet$monofat = ((NutritionRealmProxyInterface)object).realmGet$monofat();
		if (realmGet$monofat != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.monoFatColumnIndex, rowIndex, realmGet$monofat, false);
		}
		String realmGet$polyfat = ((NutritionRealmProxyInterface)object).realmGet$polyfat();
		if (realmGet$polyfat != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.polyFatColumnIndex, rowIndex, realmGet$polyfat, false);
		}
		String realmGet$fiber = ((NutritionRealmProxyInterface)object).realmGet$fiber();
		if (realmGet$fiber != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.fiberColumnIndex, rowIndex, realmGet$fiber, false);
		}
		String realmGet$iron = ((NutritionRealmProxyInterface)object).realmGet$iron();
		if (realmGet$iron != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.ironColumnIndex, rowIndex, realmGet$iron, false);
		}
		String realmGet$calcium = ((NutritionRealmProxyInterface)object).realmGet$calcium();
		if (realmGet$calcium != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.calciumColumnIndex, rowIndex, realmGet$calcium, false);
		}
		// The same row index that was stored in cache for object.
		return rowIndex;
	}

	/**
	 * Batch form of insert. Table, native pointer and column info are resolved once for all
	 * objects, and objects already present in cache are skipped.
	 */
	public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
		Table table = realm.a(Nutrition.class);
		long tableNativePtr = table.getNativePtr();
		NutritionColumnInfo columnInfo = (NutritionColumnInfo) realm.d.a(Nutrition.class);
		Nutrition object = null;
		// An empty iterator writes nothing, though the table and column info have already been
		// looked up.
		while (objects.hasNext()) {
			object = (Nutrition) objects.next();
			// containsKey guards against duplicates. An object seen earlier in this iterator, or
			// in an earlier call that shares the cache, is not inserted again.
			if(!cache.containsKey(object)) {
				// An object already in this realm file is only recorded with its current row
				// index, and continue moves on to the next object without writing.
				if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
					cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
					continue;
				}
				// Each remaining object gets a new row, recorded in cache before its fields are
				// written.
				long rowIndex = OsObject.createRow(realm.c, table);
				cache.put(object, rowIndex);
				String realmGet$yeild = ((NutritionRealmProxyInterface)object).realmGet$yeild();
				// As in the single insert, a null field is left unwritten.
				if (realmGet$yeild != null) {
					Table.nativeSetString(tableNativePtr, columnInfo.yeildColumnIndex, rowIndex, realmGet$yeild, false);
				}
				String realmGet$calories = ((NutritionRealmProxyInterface)object).realmGet$calories();
				if (realmGet$calories != null) {
					Table.nativeSetString(tableNativePtr, columnInfo.caloriesColumnIndex, rowIndex, realmGet$calories, false);
				}
				String realmGet$fatcontent = ((NutritionRealmProxyInterface)object).realmGet$fatcontent();
				if (realmGet$fatcontent != null) {
					Table.nativeSetString(tableNativePtr, columnInfo.fatContentColumnIndex, rowIndex, realmGet$fatcontent, false);
				}
				String realmGet$saturatedfatcontent = ((NutritionRealmProxyInterface)object).realmGet$saturatedfatcontent();
				if (realmGet$saturatedfatcontent != null) {
					Table.nativeSetString(tableNativePtr, columnInfo.saturatedFatContentColumnIndex, rowIndex, realmGet$saturatedfatcontent, false);
				}
				String realmGet$cholesterol = ((NutritionRealmProxyInterface)object).realmGet$cholesterol();
				if (realmGet$cholesterol != null) {
					Table.nativeSetString(tableNativePtr, columnInfo.cholesterolColumnIndex, rowIndex, realmGet$cholesterol, false);
				}
				String realmGet$sodiumcontent = ((NutritionRealmProxyInterface)object).realmGet$sodiumcontent();
				if (realmGet$sodiumcontent != null) {
					Table.nativeSetString(tableNativePtr, columnInfo.sodiumContentColumnIndex, rowIndex, realmGet$sodiumcontent, false);
				}
				String realmGet$carbohydrates = ((NutritionRealmProxyInterface)object).realmGet$carbohydrates();
				if (realmGet$carbohydrates != null) {
					Table.nativeSetString(tableNativePtr, columnInfo.carbohydratesColumnIndex, rowIndex, realmGet$carbohydrates, false);
				}
				String realmGet$fibercontent = ((NutritionRealmProxyInterface)object).realmGet$fibercontent();
				if (realmGet$fibercontent != null) {
					Table.nativeSetString(tableNativePtr, columnInfo.fiberContentColumnIndex, rowIndex, realmGet$fibercontent, false);
				}
				String realmGet$sugarcontent = ((NutritionRealmProxyInterface)object).realmGet$sugarcontent();
				if (realmGet$sugarcontent != null) {
					Table.nativeSetString(tableNativePtr, columnInfo.sugarContentColumnIndex, rowIndex, realmGet$sugarcontent, false);
				}
				String realmGet$protein = ((NutritionRealmProxyInterface)object).realmGet$protein();
				if (realmGet$protein != null) {
					Table.nativeSetString(tableNativePtr, columnInfo.proteinColumnIndex, rowIndex, realmGet$protein, false);
				}
				String realmGet$monofat = ((NutritionRealmProxyInterface)object).realmGet$monofat();
				if (realmGet$monofat != null) {
					Table.nativeSetString(tableNativePtr, columnInfo.monoFatColumnIndex, rowIndex, realmGet$monofat, false);
				}
				String realmGet$polyfat = ((NutritionRealmProxyInterface)object).realmGet$polyfat();
				if (realmGet$polyfat != null) {
					Table.nativeSetString(tableNativePtr, columnInfo.polyFatColumnIndex, rowIndex, realmGet$polyfat, false);
				}
				String realmGet$fiber = ((NutritionRealmProxyInterface)object).realmGet$fiber();
				if (realmGet$fiber != null) {
					Table.nativeSetString(tableNativePtr, columnInfo.fiberColumnIndex, rowIndex, realmGet$fiber, false);
				}
				String realmGet$iron = ((NutritionRealmProxyInterface)object).realmGet$iron();
				if (realmGet$iron != null) {
					Table.nativeSetString(tableNativePtr, columnInfo.ironColumnIndex, rowIndex, realmGet$iron, false);
				}
				String realmGet$calcium = ((NutritionRealmProxyInterface)object).realmGet$calcium();
				if (realmGet$calcium != null) {
					Table.nativeSetString(tableNativePtr, columnInfo.calciumColumnIndex, rowIndex, realmGet$calcium, false);
				}
			}
		}
	}

	/**
	 * Like insert, but every field is written, with nulls stored through Table.nativeSetNull.
	 * Apart from the same-path case that returns an existing row index, each call creates a new
	 * row.
	 */
	public static long insertOrUpdate(Realm realm, Nutrition object, Map<RealmModel,Long> cache) {
		if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
			return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
		}
		Table table = realm.a(Nutrition.class);
		long tableNativePtr = table.getNativePtr();
		NutritionColumnInfo columnInfo = (NutritionColumnInfo) realm.d.a(Nutrition.class);
		// The new row is recorded in cache under object before the fields are filled, as in
		// insert.
		long rowIndex = OsObject.createRow(realm.c, table);
		cache.put(object, rowIndex);
		String realmGet$yeild = ((NutritionRealmProxyInterface)object).realmGet$yeild();
		if (realmGet$yeild != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.yeildColumnIndex, rowIndex, realmGet$yeild, false);
		} else {
			// Explicit null write. Unlike insert, a null getter result sets the cell to null
			// instead of leaving it unwritten.
			Table.nativeSetNull(tableNativePtr, columnInfo.yeildColumnIndex, rowIndex, false);
		}
		String realmGet$calories = ((NutritionRealmProxyInterface)object).realmGet$calories();
		if (realmGet$calories != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.caloriesColumnIndex, rowIndex, realmGet$calories, false);
		} else {
			Table.nativeSetNull(tableNativePtr, columnInfo.caloriesColumnIndex, rowIndex, false);
		}
		String realmGet$fatcontent = ((NutritionRealmProxyInterface)object).realmGet$fatcontent();
		if (realmGet$fatcontent != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.fatContentColumnIndex, rowIndex, realmGet$fatcontent, false);
		} else {
			Table.nativeSetNull(tableNativePtr, columnInfo.fatContentColumnIndex, rowIndex, false);
		}
		String realmGet$saturatedfatcontent = ((NutritionRealmProxyInterface)object).realmGet$saturatedfatcontent();
		if (realmGet$saturatedfatcontent != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.saturatedFatContentColumnIndex, rowIndex, realmGet$saturatedfatcontent, false);
		} else {
			Table.nativeSetNull(tableNativePtr, columnInfo.saturatedFatContentColumnIndex, rowIndex, false);
		}
		String realmGet$cholesterol = ((NutritionRealmProxyInterface)object).realmGet$cholesterol();
		if (realmGet$cholesterol != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.cholesterolColumnIndex, rowIndex, realmGet$cholesterol, false);
		} else {
			Table.nativeSetNull(tableNativePtr, columnInfo.cholesterolColumnIndex, rowIndex, false);
		}
		String realmGet$sodiumcontent = ((NutritionRealmProxyInterface)object).realmGet$sodiumcontent();
		if (realmGet$sodiumcontent != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.sodiumContentColumnIndex, rowIndex, realmGet$sodiumcontent, false);
		} else {
			Table.nativeSetNull(tableNativePtr, columnInfo.sodiumContentColumnIndex, rowIndex, false);
		}
		String realmGet$carbohydrates = ((NutritionRealmProxyInterface)object).realmGet$carbohydrates();
		if (realmGet$carbohydrates != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.carbohydratesColumnIndex, rowIndex, realmGet$carbohydrates, false);
		} else {
			Table.nativeSetNull(tableNativePtr, columnInfo.carbohydratesColumnIndex, rowIndex, false);
		}
		String realmGet$fibercontent = ((NutritionRealmProxyInterface)object).realmGet$fibercontent();
		if (realmGet$fibercontent != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.fiberContentColumnIndex, rowIndex, realmGet$fibercontent, false);
		} else {
			Table.nativeSetNull(tableNativePtr, columnInfo.fiberContentColumnIndex, rowIndex, false);
		}
		String realmGet$sugarcontent = ((NutritionRealmProxyInterface)object).realmGet$sugarcontent();
		if (realmGet$sugarcontent != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.sugarContentColumnIndex, rowIndex, realmGet$sugarcontent, false);
		} else {
			Table.nativeSetNull(tableNativePtr, columnInfo.sugarContentColumnIndex, rowIndex, false);
		}
		String realmGet$protein = ((NutritionRealmProxyInterface)object).realmGet$protein();
		if (realmGet$protein != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.proteinColumnIndex, rowIndex, realmGet$protein, false);
		} else {
			Table.nativeSetNull(tableNativePtr, columnInfo.proteinColumnIndex, rowIndex, false);
		}
		String realmGet$monofat = ((NutritionRealmProxyInterface)object).realmGet$monofat();
		if (realmGet$monofat != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.monoFatColumnIndex, rowIndex, realmGet$monofat, false);
		} else {
			Table.nativeSetNull(tableNativePtr, columnInfo.monoFatColumnIndex, rowIndex, false);
		}
		String realmGet$polyfat = ((NutritionRealmProxyInterface)object).realmGet$polyfat();
		if (realmGet$polyfat != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.polyFatColumnIndex, rowIndex, realmGet$polyfat, false);
		} else {
			Table.nativeSetNull(tableNativePtr, columnInfo.polyFatColumnIndex, rowIndex, false);
		}
		String realmGet$fiber = ((NutritionRealmProxyInterface)object).realmGet$fiber();
		if (realmGet$fiber != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.fiberColumnIndex, rowIndex, realmGet$fiber, false);
		} else {
			Table.nativeSetNull(tableNativePtr, columnInfo.fiberColumnIndex, rowIndex, false);
		}
		String realmGet$iron = ((NutritionRealmProxyInterface)object).realmGet$iron();
		if (realmGet$iron != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.ironColumnIndex, rowIndex, realmGet$iron, false);
		} else {
			Table.nativeSetNull(tableNativePtr, columnInfo.ironColumnIndex, rowIndex, false);
		}
		// calcium is the last of the 15 columns. Each column received either a string or an
		// explicit null.
		String realmGet$calcium = ((NutritionRealmProxyInterface)object).realmGet$calcium();
		if (realmGet$calcium != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.calciumColumnIndex, rowIndex, realmGet$calcium, false);
		} else {
			Table.nativeSetNull(tableNativePtr, columnInfo.calciumColumnIndex, rowIndex, false);
		}
		return rowIndex;
	}

	/**
	 * Batch form of insertOrUpdate. It skips objects already in cache like the batch insert and
	 * writes nulls explicitly like the single insertOrUpdate.
	 */
	public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
		Table table = realm.a(Nutrition.class);
		long tableNativePtr = table.getNativePtr();
		NutritionColumnInfo columnInfo = (NutritionColumnInfo) realm.d.a(Nutrition.class);
		Nutrition object = null;
		while (objects.hasNext()) {
			object = (Nutrition) objects.next();
			// An object already present in cache, for example a duplicate later in the same
			// iterator, is not written a second time.
			if(!cache.containsKey(object)) {
				// An object already managed by this realm file only has its row index recorded,
				// and no fields are rewritten.
				if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
					cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
					continue;
				}
				// The row is created and cached before its fields are set, so a cache lookup never
				// misses a row that this loop created.
				long rowIndex = OsObject.createRow(realm.c, table);
				cache.put(object, rowIndex);
				String realmGet$yeild = ((NutritionRealmProxyInterface)object).realmGet$yeild();
				if (realmGet$yeild != null) {
					Table.nativeSetString(tableNativePtr, columnInfo.yeildColumnIndex, rowIndex, realmGet$yeild, false);
				} else {
					// Null fields are set to null on the new row rather than skipped.
					Table.nativeSetNull(tableNativePtr, columnInfo.yeildColumnIndex, rowIndex, false);
				}
				String realmGet$calories = ((NutritionRealmProxyInterface)object).realmGet$calories();
				if (realmGet$calories != null) {
					Table.nativeSetString(tableNativePtr, columnInfo.caloriesColumnIndex, rowIndex, realmGet$calories, false);
				} else {
					Table.nativeSetNull(tableNativePtr, columnInfo.caloriesColumnIndex, rowIndex, false);
				}
				String realmGet$fatcontent = ((NutritionRealmProxyInterface)object).realmGet$fatcontent();
				if (realmGet$fatcontent != null) {
					Table.nativeSetString(tableNativePtr, columnInfo.fatContentColumnIndex, rowIndex, realmGet$fatcontent, false);
				} else {
					Table.nativeSetNull(tableNativePtr, columnInfo.fatContentColumnIndex, rowIndex, false);
				}
				String realmGet$saturatedfatcontent = ((NutritionRealmProxyInterface)object).realmGet$saturatedfatcontent();
				if (realmGet$saturatedfatcontent != null) {
					Table.nativeSetString(tableNativePtr, columnInfo.saturatedFatContentColumnIndex, rowIndex, realmGet$saturatedfatcontent, false);
				} else {
					Table.nativeSetNull(tableNativePtr, columnInfo.saturatedFatContentColumnIndex, rowIndex, false);
				}
				String realmGet$cholesterol = ((NutritionRealmProxyInterface)object).realmGet$cholesterol();
				if (realmGet$cholesterol != null) {
					Table.nativeSetString(tableNativePtr, columnInfo.cholesterolColumnIndex, rowIndex, realmGet$cholesterol, false);
				} else {
					Table.nativeSetNull(tableNativePtr, columnInfo.cholesterolColumnIndex, rowIndex, false);
				}
				String realmGet$sodiumcontent = ((NutritionRealmProxyInterface)object).realmGet$sodiumcontent();
				if (realmGet$sodiumcontent != null) {
					Table.nativeSetString(tableNativePtr, columnInfo.sodiumContentColumnIndex, rowIndex, realmGet$sodiumcontent, false);
				} else {
					Table.nativeSetNull(tableNativePtr, columnInfo.sodiumContentColumnIndex, rowIndex, false);
				}
				String realmGet$carbohydrates = ((NutritionRealmProxyInterface)object).realmGet$carbohydrates();
				if (realmGet$carbohydrates != null) {
					Table.nativeSetString(tableNativePtr, columnInfo.carbohydratesColumnIndex, rowIndex, realmGet$carbohydrates, false);
				} else {
					Table.nativeSetNull(tableNativePtr, columnInfo.carbohydratesColumnIndex, rowIndex, false);
				}
				String realmGet$fibercontent = ((NutritionRealmProxyInterface)object).realmGet$fibercontent();
				if (realmGet$fibercontent != null) {
					Table.nativeSetString(tableNativePtr, columnInfo.fiberContentColumnIndex, rowIndex, realmGet$fibercontent, false);
				} else {
					Table.nativeSetNull(tableNativePtr, columnInfo.fiberContentColumnIndex, rowIndex, false);
				}
				String realmGet$sugarcontent = ((NutritionRealmProxyInterface)object).realmGet$sugarcontent();
				if (realmGet$sugarcontent != null) {
					Table.nativeSetString(tableNativePtr, columnInfo.sugarContentColumnIndex, rowIndex, realmGet$sugarcontent, false);
				} else {
					Table.nativeSetNull(tableNativePtr, columnInfo.sugarContentColumnIndex, rowIndex, false);
				}
				String realmGet$protein = ((NutritionRealmProxyInterface)object).realmGet$protein();
				if (realmGet$protein != null) {
					Table.nativeSetString(tableNativePtr, columnInfo.proteinColumnIndex, rowIndex, realmGet$protein, false);
				} else {
					Table.nativeSetNull(tableNativePtr, columnInfo.proteinColumnIndex, rowIndex, false);
				}
				String realmGet$monofat = ((NutritionRealmProxyInterface)object).realmGet$monofat();
				if (realmGet$monofat != null) {
					Table.nativeSetString(tableNativePtr, columnInfo.monoFatColumnIndex, rowIndex, realmGet$monofat, false);
				} else {
					Table.nativeSetNull(tableNativePtr, columnInfo.monoFatColumnIndex, rowIndex, false);
				}
				String realmGet$polyfat = ((NutritionRealmProxyInterface)object).realmGet$polyfat();
				if (realmGet$polyfat != null) {
					Table.nativeSetString(tableNativePtr, columnInfo.polyFatColumnIndex, rowIndex, realmGet$polyfat, false);
				} else {
					Table.nativeSetNull(tableNativePtr, columnInfo.polyFatColumnIndex, rowIndex, false);
				}
				String realmGet$fiber = ((NutritionRealmProxyInterface)object).realmGet$fiber();
				if (realmGet$fiber != null) {
					Table.nativeSetString(tableNativePtr, columnInfo.fiberColumnIndex, rowIndex, realmGet$fiber, false);
				} else {
					Table.nativeSetNull(tableNativePtr, columnInfo.fiberColumnIndex, rowIndex, false);
				}
				String realmGet$iron = ((NutritionRealmProxyInterface)object).realmGet$iron();
				if (realmGet$iron != null) {
					Table.nativeSetString(tableNativePtr, columnInfo.ironColumnIndex, rowIndex, realmGet$iron, false);
				} else {
					Table.nativeSetNull(tableNativePtr, columnInfo.ironColumnIndex, rowIndex, false);
				}
				String realmGet$calcium = ((NutritionRealmProxyInterface)object).realmGet$calcium();
				if (realmGet$calcium != null) {
					Table.nativeSetString(tableNativePtr, columnInfo.calciumColumnIndex, rowIndex, realmGet$calcium, false);
				} else {
					Table.nativeSetNull(tableNativePtr, columnInfo.calciumColumnIndex, rowIndex, false);
				}
			}
		}
	}

	/**
	 * Builds an unmanaged Nutrition holding the values of realmObject. A null source, or a
	 * currentDepth above maxDepth, gives null.
	 */
	public static Nutrition createDetachedCopy(Nutrition realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
		if (currentDepth > maxDepth || realmObject == null) {
			return null;
		}
		// The cache holds one unmanaged copy per source, together with the smallest depth it was
		// filled at. A copy already made at the same or a smaller depth is reused without reading
		// the fields again.
		CacheData<RealmModel> cachedObject = cache.get(realmObject);
		Nutrition unmanagedObject;
		if (cachedObject == null) {
			unmanagedObject = new Nutrition();
			cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
		} else {
			// Example: for a copy cached at depth 2, a request at depth 3 gives 3 >= 2, so the
			// cached copy is returned. A request at depth 1 gives 1 < 2, so the same object is
			// refilled and minDepth becomes 1.
			if (currentDepth >= cachedObject.minDepth) {
				return (Nutrition)cachedObject.object;
			}
			unmanagedObject = (Nutrition) cachedObject.object;
			// Lowering minDepth records that this copy now serves shallower requests too.
			cachedObject.minDepth = currentDepth;
		}
		((NutritionRealmProxyInterface) unmanagedObject).realmSet$yeild(((NutritionRealmProxyInterface) realmObject).realmGet$yeild());
		((NutritionRealmProxyInterface) unmanagedObject).realmSet$calories(((NutritionRealmProxyInterface) realmObject).realmGet$calories());
		((NutritionRealmProxyInterface) unmanagedObject).realmSet$fatcontent(((NutritionRealmProxyInterface) realmObject).realmGet$fatcontent());
		((NutritionRealmProxyInterface) unmanagedObject).realmSet$saturatedfatcontent(((NutritionRealmProxyInterface) realmObject).realmGet$saturatedfatcontent());
		((NutritionRealmProxyInterface) unmanagedObject).realmSet$cholesterol(((NutritionRealmProxyInterface) realmObject).realmGet$cholesterol());
		((NutritionRealmProxyInterface) unmanagedObject).realmSet$sodiumcontent(((NutritionRealmProxyInterface) realmObject).realmGet$sodiumcontent());
		((NutritionRealmProxyInterface) unmanagedObject).realmSet$carbohydrates(((NutritionRealmProxyInterface) realmObject).realmGet$carbohydrates());
		((NutritionRealmProxyInterface) unmanagedObject).realmSet$fibercontent(((NutritionRealmProxyInterface) realmObject).realmGet$fibercontent());
		((NutritionRealmProxyInterface) unmanagedObject).realmSet$sugarcontent(((NutritionRealmProxyInterface) realmObject).realmGet$sugarcontent());
		((NutritionRealmProxyInterface) unmanagedObject).realmSet$protein(((NutritionRealmProxyInterface) realmObject).realmGet$protein());
		((NutritionRealmProxyInterface) unmanagedObject).realmSet$monofat(((NutritionRealmProxyInterface) realmObject).realmGet$monofat());
		((NutritionRealmProxyInterface) unmanagedObject).realmSet$polyfat(((NutritionRealmProxyInterface) realmObject).realmGet$polyfat());
		((NutritionRealmProxyInterface) unmanagedObject).realmSet$fiber(((NutritionRealmProxyInterface) realmObject).realmGet$fiber());
		((NutritionRealmProxyInterface) unmanagedObject).realmSet$iron(((NutritionRealmProxyInterface) realmObject).realmGet$iron());
		((NutritionRealmProxyInterface) unmanagedObject).realmSet$calcium(((NutritionRealmProxyInterface) realmObject).realmGet$calcium());
		// Returns the same instance that cache holds for realmObject.
		return unmanagedObject;
	}

	@Override
	@SuppressWarnings("ArrayToString")
	public String toString() {
		if (!RealmObject.isValid(this)) {
			return "Invalid object";
		}
		StringBuilder stringBuilder = new StringBuilder("Nutrition = proxy[");
		stringBuilder.append("{yeild:");
		// Each getter is called twice, once for the null test and once for the value, so every
		// field is read from the row twice.
		stringBuilder.append(realmGet$yeild() != null ? realmGet$yeild() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{calories:");
		stringBuilder.append(realmGet$calories() != null ? realmGet$calories() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{fatcontent:");
		stringBuilder.append(realmGet$fatcontent() != null ? realmGet$fatcontent() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{saturatedfatcontent:");
		stringBuilder.append(realmGet$saturatedfatcontent() != null ? realmGet$saturatedfatcontent() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{cholesterol:");
		stringBuilder.append(realmGet$cholesterol() != null ? realmGet$cholesterol() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{sodiumcontent:");
		stringBuilder.append(realmGet$sodiumcontent() != null ? realmGet$sodiumcontent() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{carbohydrates:");
		stringBuilder.append(realmGet$carbohydrates() != null ? realmGet$carbohydrates() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{fibercontent:");
		stringBuilder.append(realmGet$fibercontent() != null ? realmGet$fibercontent() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{sugarcontent:");
		stringBuilder.append(realmGet$sugarcontent() != null ? realmGet$sugarcontent() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{protein:");
		stringBuilder.append(realmGet$protein() != null ? realmGet$protein() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{monofat:");
		stringBuilder.append(realmGet$monofat() != null ? realmGet$monofat() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{polyfat:");
		stringBuilder.append(realmGet$polyfat() != null ? realmGet$polyfat() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{fiber:");
		stringBuilder.append(realmGet$fiber() != null ? realmGet$fiber() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{iron:");
		stringBuilder.append(realmGet$iron() != null ? realmGet$iron() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{calcium:");
		stringBuilder.append(realmGet$calcium() != null ? realmGet$calcium() : "null");
		stringBuilder.append("}");
		// The last field has no trailing comma; the closing bracket ends the list.
		stringBuilder.append("]");
		return stringBuilder.toString();
	}

	@Override
	public ProxyState<?> realmGet$proxyState() {
		return proxyState;
	}

	@Override
	public int hashCode() {
		String realmName = proxyState.getRealm$realm().getPath();
		String tableName = proxyState.getRow$realm().getTable().getName();
		long rowIndex = proxyState.getRow$realm().getIndex();

		// Example with null path, null table name and rowIndex 5: 17 becomes 527, then 16337, then
		// 506447 + 5 = 506452.
		int result = 17;
		result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
		result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
		// Folds the 64-bit index into 32 bits. For rowIndex 2^32+1, (2^32+1) ^ 1 = 2^32, whose low
		// 32 bits are 0.
		result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// The exact class comparison means an unmanaged Nutrition or any other subclass is never
		// equal to a proxy, even with identical values.
		if (o == null || NutritionRealmProxy.class != o.getClass()) return false;

		NutritionRealmProxy aNutrition = (NutritionRealmProxy)o;

		String path = proxyState.getRealm$realm().getPath();
		String otherPath = aNutrition.proxyState.getRealm$realm().getPath();
		// Two null paths count as equal; one null and one non-null path do not.
		if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

		String tableName = proxyState.getRow$realm().getTable().getName();
		String otherTableName = aNutrition.proxyState.getRow$realm().getTable().getName();
		// Table names are compared the same null-aware way as the paths.
		if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

		// The row index is compared last, after path and table name agree.
		if (proxyState.getRow$realm().getIndex() != aNutrition.proxyState.getRow$realm().getIndex()) return false;

		return true;
	}

	public static String getTableName() {
		// The internal table name: the class name 'Nutrition' with the class_ prefix, the same
		// name that validateTable looks up.
		return "class_Nutrition";
	}

	public static List<String> getFieldNames() {
		// Returns the shared unmodifiable list itself, not a copy.
		return FIELD_NAMES;
	}

	/**
	 * Checks that the stored class_Nutrition table matches this model and returns the column info
	 * built for it. Every mismatch throws a RealmMigrationNeededException that carries the realm
	 * path.
	 */
	public static NutritionColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
		// A realm without the table fails immediately, before any column is inspected.
		if (!sharedRealm.hasTable("class_Nutrition")) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Nutrition' class is missing from the schema for this Realm.");
		}
		Table table = sharedRealm.getTable("class_Nutrition");
		final long columnCount = table.getColumnCount();
		// Exactly 15 columns are expected. Fewer always fails. More fails unless allowExtraColumns
		// is true; then, for example, 17 columns logs 'expected 15 but was 17' at debug level and
		// validation continues.
		if (columnCount != 15) {
			if (columnCount < 15) {
				throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 15 but was " + columnCount);
			}
			if (allowExtraColumns) {
				RealmLog.debug("Field count is more than expected - expected 15 but was %1$d", columnCount);
			} else {
				throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 15 but was " + columnCount);
			}
		}
		// Name-to-type map of all columns, so each field check below is a map lookup. Extra
		// columns are in the map but are never examined.
		Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
		for (long i = 0; i < columnCount; i++) {
			columnTypes.put(table.getColumnName(i), table.getColumnType(i));
		}

		// The column info is built before the per-field checks, and its indices are used by the
		// nullability checks below.
		final NutritionColumnInfo columnInfo = new NutritionColumnInfo(sharedRealm, table);

		// Any primary key on the table fails validation. The message names the key column found
		// through getPrimaryKey.
		if (table.hasPrimaryKey()) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
		}

		// Each field gets three checks in order: present, typed STRING, nullable. A non-nullable
		// column fails because the setters and insertOrUpdate store null.
		if (!columnTypes.containsKey("yeild")) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'yeild' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
		}
		if (columnTypes.get("yeild") != RealmFieldType.STRING) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'yeild' in existing Realm file.");
		}
		// Nullability is checked through the index from columnInfo rather than by name.
		if (!table.isColumnNullable(columnInfo.yeildColumnIndex)) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'yeild' is required. Either set @Required to field 'yeild' or migrate using RealmObjectSchema.setNullable().");
		}
		// calories goes through the same three checks; the first failing check decides the
		// message.
		if (!columnTypes.containsKey("calories")) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'calories' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
		}
		if (columnTypes.get("calories") != RealmFieldType.STRING) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'calories' in existing Realm file.");
		}
		if (!table.isColumnNullable(columnInfo.caloriesColumnIndex)) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'calories' is required. Either set @Required to field 'calories' or migrate using RealmObjectSchema.setNullable().");
		}
		if (!columnTypes.containsKey("fatcontent")) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'fatcontent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
		}
		if (columnTypes.get("fatcontent") != RealmFieldType.STRING) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'fatcontent' in existing Realm file.");
		}
		if (!table.isColumnNullable(columnInfo.fatContentColumnIndex)) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'fatcontent' is required. Either set @Required to field 'fatcontent' or migrate using RealmObjectSchema.setNullable().");
		}
		if (!columnTypes.containsKey("saturatedfatcontent")) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'saturatedfatcontent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
		}
		if (columnTypes.get("saturatedfatcontent") != RealmFieldType.STRING) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'saturatedfatcontent' in existing Realm file.");
		}
		if (!table.isColumnNullable(columnInfo.saturatedFatContentColumnIndex)) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'saturatedfatcontent' is required. Either set @Required to field 'saturatedfatcontent' or migrate using RealmObjectSchema.setNullable().");
		}
		// cholesterol: a column of the right name but another type fails at the type check, even
		// though the name exists.
		if (!columnTypes.containsKey("cholesterol")) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cholesterol' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
		}
		if (columnTypes.get("cholesterol") != RealmFieldType.STRING) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'cholesterol' in existing Realm file.");
		}
		if (!table.isColumnNullable(columnInfo.cholesterolColumnIndex)) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cholesterol' is required. Either set @Required to field 'cholesterol' or migrate using RealmObjectSchema.setNullable().");
		}
		if (!columnTypes.containsKey("sodiumcontent")) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'sodiumcontent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
		}
		if (columnTypes.get("sodiumcontent") != RealmFieldType.STRING) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'sodiumcontent' in existing Realm file.");
		}
		if (!table.isColumnNullable(columnInfo.sodiumContentColumnIndex)) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'sodiumcontent' is required. Either set @Required to field 'sodiumcontent' or migrate using RealmObjectSchema.setNullable().");
		}
		if (!columnTypes.containsKey("carbohydrates")) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'carbohydrates' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
		}
		if (columnTypes.get("carbohydrates") != RealmFieldType.STRING) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'carbohydrates' in existing Realm file.");
		}
		if (!table.isColumnNullable(columnInfo.carbohydratesColumnIndex)) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'carbohydrates' is required. Either set @Required to field 'carbohydrates' or migrate using RealmObjectSchema.setNullable().");
		}
		// fibercontent and fiber are checked as two separate columns, and both must be present.
		if (!columnTypes.containsKey("fibercontent")) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'fibercontent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
		}
		if (columnTypes.get("fibercontent") != RealmFieldType.STRING) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'fibercontent' in existing Realm file.");
		}
		if (!table.isColumnNullable(columnInfo.fiberContentColumnIndex)) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'fibercontent' is required. Either set @Required to field 'fibercontent' or migrate using RealmObjectSchema.setNullable().");
		}
		if (!columnTypes.containsKey("sugarcontent")) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'sugarcontent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
		}
		if (columnTypes.get("sugarcontent") != RealmFieldType.STRING) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'sugarcontent' in existing Realm file.");
		}
		if (!table.isColumnNullable(columnInfo.sugarContentColumnIndex)) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'sugarcontent' is required. Either set @Required to field 'sugarcontent' or migrate using RealmObjectSchema.setNullable().");
		}
		if (!columnTypes.containsKey("protein")) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'protein' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
		}
		if (columnTypes.get("protein") != RealmFieldType.STRING) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'protein' in existing Realm file.");
		}
		if (!table.isColumnNullable(columnInfo.proteinColumnIndex)) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'protein' is required. Either set @Required to field 'protein' or migrate using RealmObjectSchema.setNullable().");
		}
		if (!columnTypes.containsKey("monofat")) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'monofat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
		}
		if (columnTypes.get("monofat") != RealmFieldType.STRING) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'monofat' in existing Realm file.");
		}
		if (!table.isColumnNullable(columnInfo.monoFatColumnIndex)) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'monofat' is required. Either set @Required to field 'monofat' or migrate using RealmObjectSchema.setNullable().");
		}
		if (!columnTypes.containsKey("polyfat")) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'polyfat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
		}
		if (columnTypes.get("polyfat") != RealmFieldType.STRING) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'polyfat' in existing Realm file.");
		}
		if (!table.isColumnNullable(columnInfo.polyFatColumnIndex)) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'polyfat' is required. Either set @Required to field 'polyfat' or migrate using RealmObjectSchema.setNullable().");
		}
		if (!columnTypes.containsKey("fiber")) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'fiber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
		}
		if (columnTypes.get("fiber") != RealmFieldType.STRING) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'fiber' in existing Realm file.");
		}
		if (!table.isColumnNullable(columnInfo.fiberColumnIndex)) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'fiber' is required. Either set @Required to field 'fiber' or migrate using RealmObjectSchema.setNullable().");
		}
		if (!columnTypes.containsKey("iron")) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'iron' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
		}
		if (columnTypes.get("iron") != RealmFieldType.STRING) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'iron' in existing Realm file.");
		}
		if (!table.isColumnNullable(columnInfo.ironColumnIndex)) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'iron' is required. Either set @Required to field 'iron' or migrate using RealmObjectSchema.setNullable().");
		}
		// calcium is the final check, so reaching the return means all 15 fields passed.
		if (!columnTypes.containsKey("calcium")) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'calcium' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
		}
		if (columnTypes.get("calcium") != RealmFieldType.STRING) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'calcium' in existing Realm file.");
		}
		if (!table.isColumnNullable(columnInfo.calciumColumnIndex)) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'calcium' is required. Either set @Required to field 'calcium' or migrate using RealmObjectSchema.setNullable().");
		}
		// The returned info carries the indices that the accessors and insert methods use for this
		// table.
		return columnInfo;
	}

	/**
	 * Holds one column index per persisted field. Copies are made through the two overrides at the
	 * end.
	 */
	static final class NutritionColumnInfo extends ColumnInfo {
		long yeildColumnIndex;
		long caloriesColumnIndex;
		long fatContentColumnIndex;
		long saturatedFatContentColumnIndex;
		long cholesterolColumnIndex;
		long sodiumContentColumnIndex;
		long carbohydratesColumnIndex;
		long fiberContentColumnIndex;
		long sugarContentColumnIndex;
		long proteinColumnIndex;
		long monoFatColumnIndex;
		long polyFatColumnIndex;
		long fiberColumnIndex;
		long ironColumnIndex;
		long calciumColumnIndex;

		/**
		 * Assigns each index field the result of a(table, name, RealmFieldType.STRING) for its
		 * column name, in FIELD_NAMES order. The 15 passed to super equals the number of fields.
		 */
		NutritionColumnInfo(SharedRealm sharedRealm, Table table) {
			super(15);
			this.yeildColumnIndex = a(table, "yeild", RealmFieldType.STRING);
			this.caloriesColumnIndex = a(table, "calories", RealmFieldType.STRING);
			this.fatContentColumnIndex = a(table, "fatcontent", RealmFieldType.STRING);
			this.saturatedFatContentColumnIndex = a(table, "saturatedfatcontent", RealmFieldType.STRING);
			this.cholesterolColumnIndex = a(table, "cholesterol", RealmFieldType.STRING);
			this.sodiumContentColumnIndex = a(table, "sodiumcontent", RealmFieldType.STRING);
			this.carbohydratesColumnIndex = a(table, "carbohydrates", RealmFieldType.STRING);
			this.fiberContentColumnIndex = a(table, "fibercontent", RealmFieldType.STRING);
			this.sugarContentColumnIndex = a(table, "sugarcontent", RealmFieldType.STRING);
			this.proteinColumnIndex = a(table, "protein", RealmFieldType.STRING);
			this.monoFatColumnIndex = a(table, "monofat", RealmFieldType.STRING);
			this.polyFatColumnIndex = a(table, "polyfat", RealmFieldType.STRING);
			this.fiberColumnIndex = a(table, "fiber", RealmFieldType.STRING);
			this.ironColumnIndex = a(table, "iron", RealmFieldType.STRING);
			this.calciumColumnIndex = a(table, "calcium", RealmFieldType.STRING);
		}

		// Copies the column indices of another instance into this one.
		NutritionColumnInfo(ColumnInfo src, boolean mutable) {
			// The base constructor runs first, so the index copy that follows overwrites fields
			// that still hold 0.
			super(src, mutable);
			a(src, this);
		}

		@Override
		protected final ColumnInfo a(boolean mutable) {
			return new NutritionColumnInfo(this, mutable);
		}

		@Override
		protected final void a(ColumnInfo columnInfo, ColumnInfo other) {
			final NutritionColumnInfo src = (NutritionColumnInfo) columnInfo;
			final NutritionColumnInfo dst = (NutritionColumnInfo) other;
			dst.yeildColumnIndex = src.yeildColumnIndex;
			dst.caloriesColumnIndex = src.caloriesColumnIndex;
			dst.fatContentColumnIndex = src.fatContentColumnIndex;
			dst.saturatedFatContentColumnIndex = src.saturatedFatContentColumnIndex;
			dst.cholesterolColumnIndex = src.cholesterolColumnIndex;
			dst.sodiumContentColumnIndex = src.sodiumContentColumnIndex;
			dst.carbohydratesColumnIndex = src.carbohydratesColumnIndex;
			dst.fiberContentColumnIndex = src.fiberContentColumnIndex;
			dst.sugarContentColumnIndex = src.sugarContentColumnIndex;
			dst.proteinColumnIndex = src.proteinColumnIndex;
			dst.monoFatColumnIndex = src.monoFatColumnIndex;
			dst.polyFatColumnIndex = src.polyFatColumnIndex;
			dst.fiberColumnIndex = src.fiberColumnIndex;
			dst.ironColumnIndex = src.ironColumnIndex;
			dst.calciumColumnIndex = src.calciumColumnIndex;
		}
	}
}
