package pm.baoviet.office;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "pm.baoviet.office.uat";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "PRODUCT";

  public static final int VERSION_CODE = 3923;

  public static final String VERSION_NAME = "3.9.23";

  public static final String BASE_URL = "https://portal.example/api/";

  public static final String BASE_FILE_URL = "https://portal.example/";

  public static final String BASE_SOCKET_URL = "wss://chat.portal.example/gs-guide-websocket/websocket";

  public static final String BASE_NOTIFICATION = "/topics/notification-";

  public static final String BASE_URL_ASSET_MANAGER = "https://assets.portal.example/";
}
