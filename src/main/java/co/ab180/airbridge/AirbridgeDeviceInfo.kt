package co.ab180.airbridge

/**
 * 디바이스와 관련된 정보를 제공합니다.
 */
public interface AirbridgeDeviceInfo {
    /**
     * SDK 가 생성한 디바이스 식별자 값입니다.
     */
    public val airbridgeGeneratedUUID: String

    /**
     * 디바이스의 `UUID` 를 [callback] 으로 전달합니다.
     *
     * @param callback `UUID`를 전달할 콜백
     */
    public fun getUUID(callback: AirbridgeCallback<String>)

    /**
     * `Google Play Services`의 광고 ID 정보를 [callback] 으로 전달합니다.
     *
     * @param callback `GoogleAdvertisingIdInfo`를 전달할 콜백
     */
    public fun getGoogleAdvertisingIdInfo(callback: AirbridgeCallback<AdvertisingIdInfo>)

    /**
     * `HMS Core`의 광고 ID 정보를 [callback] 으로 전달합니다.
     *
     * @param callback `HuaweiAdvertisingIdInfo`를 전달할 콜백
     */
    public fun getHuaweiAdvertisingIdInfo(callback: AirbridgeCallback<AdvertisingIdInfo>)

    /**
     * Galaxy Store 의 설치 참조 데이터를 [callback] 으로 전달합니다.
     *
     * @param callback `GalaxyStoreInstallReferrerDetails`를 전달할 콜백
     */
    public fun getGalaxyStoreInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails>)

    /**
     * `Google Play`의 앱 설치 참조 데이터를 [callback] 으로 전달합니다.
     *
     * @param callback `GoogleInstallReferrerDetails`를 전달할 콜백
     */
    public fun getGoogleInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails>)

    /**
     * Huawei 의 설치 참조 데이터를 [callback] 으로 전달합니다.
     *
     * @param callback `HuaweiInstallReferrerDetails`를 전달할 콜백
     */
    public fun getHuaweiInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails>)

    /**
     * OneStore 의 설치 참조 데이터를 [callback] 으로 전달합니다.
     *
     * @param callback `OneStoreInstallReferrerDetails`를 전달할 콜백
     */
    public fun getOneStoreInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails>)

    /**
     * 저장된 어트리뷰션 결과를 [callback] 으로 전달합니다.
     *
     * @param callback `AttributionResult`를 전달할 콜백
     */
    public fun getAttributionResult(callback: AirbridgeCallback<Map<String, String>>)

    /**
     * 디바이스의 `UUID`를 반환합니다.
     *
     * @see getUUID
     */
    public suspend fun getUUID(): String

    /**
     * Google Play Services 의 광고 ID 정보를 반환합니다.
     *
     * @see getGoogleAdvertisingIdInfo
     */
    public suspend fun getGoogleAdvertisingIdInfo(): AdvertisingIdInfo

    /**
     * `HMS Core`의 광고 ID 정보를 반환합니다.
     *
     * @see getHuaweiAdvertisingIdInfo
     */
    public suspend fun getHuaweiAdvertisingIdInfo(): AdvertisingIdInfo

    /**
     * Galaxy Store 의 설치 참조 데이터를 반환합니다.
     *
     * @see getGalaxyStoreInstallReferrerDetails
     */
    public suspend fun getGalaxyStoreInstallReferrerDetails(): ReferrerDetails?

    /**
     * `Google Play`의 앱 설치 참조 데이터를 반환합니다.
     *
     * @see getGoogleInstallReferrerDetails
     */
    public suspend fun getGoogleInstallReferrerDetails(): ReferrerDetails?

    /**
     * Huawei 의 설치 참조 데이터를 반환합니다.
     *
     * @see getHuaweiInstallReferrerDetails
     */
    public suspend fun getHuaweiInstallReferrerDetails(): ReferrerDetails?

    /**
     * OneStore 의 설치 참조 데이터를 반환합니다.
     *
     * @see getOneStoreInstallReferrerDetails
     */
    public suspend fun getOneStoreInstallReferrerDetails(): ReferrerDetails?

    /**
     * 저장된 어트리뷰션 결과를 반환합니다.
     *
     * @see getAttributionResult
     */
    public suspend fun getAttributionResult(): Map<String, String>?

    /**
     * 디바이스 별칭을 설정합니다.
     *
     * @param key 디바이스 별칭 키
     * @param value 디바이스 별칭 값
     */
    public fun setDeviceAlias(key: String, value: String)

    /**
     * 설정된 디바이스 별칭을 삭제합니다.
     *
     * @param key 삭제하려는 디바이스 별칭 키
     */
    public fun removeDeviceAlias(key: String)

    /**
     * 설정된 모든 디바이스 별칭을 삭제합니다.
     */
    public fun clearDeviceAlias()
}
