package co.vellezo.offerwall.data

/**
 * How the user can leave an ad they joined ("opt_out_option" of an ad); nothing reads its fields.
 */
class OptOutOption
