package com.tnkfactory.ad.basic

/**
 * A shopping (CPS) ad row; its subclasses set the layout, span and padding of each CPS type.
 */
abstract class TnkAdListCpsBasic : TnkAdListBasicItem()
