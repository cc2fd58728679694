/*
 * Common type that lets products and guides share one package list.
 */
package com.evnetra.hellobot.package_product.model

interface PackageItem
