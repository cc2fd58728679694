/*
 * Package list entry with no data of its own.
 */
package com.evnetra.hellobot.package_product.model

class PackageGuide : PackageItem {
}
