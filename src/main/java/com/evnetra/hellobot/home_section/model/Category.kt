/*
 * Holds a category with its sub-categories, filled either from server JSON through decode or from
 * a Parcel written by writeToParcel. Both paths set the same four fields, and the Parcel
 * constructor reads them in exactly the order writeToParcel writes them.
 */
package com.evnetra.hellobot.home_section.model

import android.os.Parcel
import android.os.Parcelable
import core.common.app.util.json.BaseModel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class Category: BaseModel, Parcelable {

	var seq: Int = 0; private set
	lateinit var title: String
	lateinit var imageUrl: String
	lateinit var subCategories: ArrayList<SubCategory>

	constructor(): super("Category")

	constructor(source: Parcel): this() {
		seq = source.readInt()
		title = source.readString() ?: ""
		imageUrl = source.readString() ?: ""
		// A null list in the parcel becomes an empty list.
		subCategories = source.createTypedArrayList(SubCategory.CREATOR) ?: arrayListOf()
	}

	/**
	 * seq, title and imageUrl are required, so a missing or mistyped one jumps to the outer catch,
	 * calls error() and returns null. Sub-categories are lenient: an absent key gives an empty
	 * string, which JSONArray rejects, so the list ends up empty. Each bad element is skipped on
	 * its own, so one broken entry drops only itself.
	 */
	override fun decode(obj: JSONObject): BaseModel? {
		start()
		try {
			seq = obj.getInt("seq")
			title = obj.getString("title")
			imageUrl = obj.getString("imageUrl")
			subCategories = obj.optString("subCategories")?.let {
				val categories = ArrayList<SubCategory>()

				try {
					val subCategory = JSONArray(it)
					for (i in 0 until subCategory.length()) {
						subCategory.optString(i)?.let { arr ->
							try {
								// Elements arrive as strings and are parsed again, and an element
								// whose SubCategory decode returns null is left out.
								val json = JSONObject(arr)
								try {
									(SubCategory::class.java.newInstance().decode(json) as? SubCategory)?.let { c ->
										categories.add(c)
									}
								} catch(e: ClassCastException) {
									e.printStackTrace()
								} catch(e: IllegalAccessException) {
									e.printStackTrace()
								} catch(e: InstantiationException) {
									e.printStackTrace()
								}
							} catch(e: ClassCastException) {
								e.printStackTrace()
							} catch(e: JSONException) {
								e.printStackTrace()
							}
						}
					}
				} catch(e: JSONException) {
					e.printStackTrace()
				}

				categories
			} ?: ArrayList()

			end()
		} catch(e: JSONException) {
			error()
			e.printStackTrace()
			return null
		}

		return this
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(seq)
		dest.writeString(title)
		dest.writeString(imageUrl)
		dest.writeTypedList(subCategories)
	}

	override fun describeContents(): Int = 0

	companion object CREATOR: Parcelable.Creator<Category> {
		override fun createFromParcel(source: Parcel): Category = Category(source)

		override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
	}
}
