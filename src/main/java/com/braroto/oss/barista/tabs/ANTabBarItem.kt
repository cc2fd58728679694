/*
 * Plain holder for a tab's display name and slug; equality is by reference.
 */
package com.braroto.oss.barista.tabs

class ANTabBarItem(var name: String, var slug: String)
