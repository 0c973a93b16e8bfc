package com.dorderia.renovation_c.retrofit;

/**
 * The one ApiStores of the app: AppClientWork's Retrofit pointed at ApiStores.API_URL.
 */
public class AppClient {

    private static AppClient instance;

    private final ApiStores apiStores = AppClientWork.retrofit().newBuilder()
            .baseUrl(ApiStores.API_URL).build().create(ApiStores.class);

    public static synchronized AppClient getInstance() {
        if (instance == null) {
            instance = new AppClient();
        }
        return instance;
    }

    public ApiStores getApiStores() {
        return apiStores;
    }
}
