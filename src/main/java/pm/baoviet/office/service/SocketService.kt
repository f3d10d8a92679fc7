/*
 * Keeps one STOMP-over-WebSocket connection per signed-in user, subscribes to that user's topic,
 * parses each payload into a Message and posts it on EventBus. Lifecycle events from the client
 * set mAuthSuccess. A CLOSED event rebuilds the whole client while isLive holds. The companion's
 * startService must run first: it stores currentUserId, which onCreate then reads for both the
 * topic path and the login header. It also binds through the application and caches name and
 * binder on the instance, so later callers get onServiceConnected replayed at once. onDestroy
 * clears isLive before disconnecting, so no rebuild follows the shutdown.
 */
package pm.baoviet.office.service

import android.annotation.SuppressLint
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Binder
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.util.Log
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.InputStream
import java.net.URL
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.koin.android.ext.android.inject
import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.broadcast.MessageBroadcastReceiver
import pm.baoviet.office.data.model.HeaderSocket
import pm.baoviet.office.data.model.Message
import pm.baoviet.office.utils.NotificationManagerBv
import pm.baoviet.office.utils.event.EventReceiverMessage
import ua.naiksoftware.stomp.Stomp
import ua.naiksoftware.stomp.StompClient
import ua.naiksoftware.stomp.dto.LifecycleEvent
import ua.naiksoftware.stomp.dto.StompHeader

class SocketService : Service() {
    private val TAG = "SocketService"
    private val mSocketServiceBinder = SocketServiceBinder()

    /**
     * Calls reConnect when run; onDestroy removes it from mHandler's queue.
     */
    private val onReconnectRunnable = Runnable { reConnect() }

    /**
     * initSocket replaces "[id]" with currentUserId, so id 42 gives "/topic/user-42".
     */
    private var TOPIC = "/topic/user-[id]"
    private val RECONNECT_TIME = 3000L

    private val notificationManagerBv: NotificationManagerBv by inject()
    private val onMessageTransferListener = object : MessageBroadcastReceiver.OnMessageListener {
        override fun onMessageReceiver(message: Message) {

        }

        override fun onMessageSend(message: Message) {

        }
    }

    //region reconnect socket
    private var isLive = false
    /**
     * Set true only by the OPENED lifecycle event; reConnect reads it to choose between the
     * client's reconnect() and a fresh connect() with headers.
     */
    private var mAuthSuccess = false
    private var mHandler: Handler? = null
    private var gson: Gson? = null

    private var mMessageBroadcastReceiver: MessageBroadcastReceiver? = null

    /**
     * Does nothing once the service is shutting down (isLive false) or before initSocket has
     * created a client.
     */
    private fun reConnect() {
        if (!isLive || mStompClient == null) {
            return
        }
        if (mAuthSuccess) {
            mStompClient!!.reconnect()
        } else {
            connect()
        }
    }

    /**
     * Needs mConnectHeaders from addHeaderForSocket, which initSocket calls before this. The flag
     * is cleared here and set back only when OPENED arrives.
     */
    private fun connect() {
        if (!isLive || mStompClient == null) {
            return
        }
        mStompClient!!.connect(mConnectHeaders)
        mAuthSuccess = false
    }

    // endregion

    //region Binding

    var isBound = false
    /**
     * name, iBinder and onServiceConnection are filled by the companion's bind callback;
     * startService replays the first two, and unBindService unbinds the third.
     */
    var name: ComponentName? = null
    var iBinder: IBinder? = null
    var onServiceConnection: ServiceConnection? = null

    /**
     * The companion casts the binder to this type to reach the running service object.
     */
    inner class SocketServiceBinder : Binder() {
        internal val service: SocketService
            get() = this@SocketService
    }

    /**
     * Every client gets the same binder instance.
     */
    override fun onBind(intent: Intent): IBinder? {
        return mSocketServiceBinder

    }

    /**
     * Order matters: initSocket returns at once unless initData has already set isLive.
     */
    override fun onCreate() {
        super.onCreate()
        initData()
        initSocket()
    }

    /**
     * Init - default data (mHandler, gson) and the message receiver
     */

    private fun initData() {
        // The no-argument Handler uses the current thread's looper, here the main thread, since
        // onCreate runs there.
        mHandler = Handler()
        gson = Gson()
        isLive = true


        //region Regis Intent Receiver
        mMessageBroadcastReceiver = MessageBroadcastReceiver
                .newInstance()
                .setOnMessageListener(onMessageTransferListener)
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the service.
        val filter = IntentFilter()
        filter.addAction(MessageBroadcastReceiver.ACTION)
        registerReceiver(mMessageBroadcastReceiver, filter)
        // endregion

    }

    private var mStompClient: StompClient? = null
    private var mConnectHeaders: List<StompHeader>? = null
    /**
     * Reads a certificate from a raw resource, stores it in an empty keystore under the alias
     * "ca", and builds a TrustManagerFactory and SSLContext from it. It then builds an
     * OkHttpClient with the socket factory of an HttpsURLConnection opened on SOCKET_SERVER.
     */
    private fun getOkHttpClient(): OkHttpClient {
        val cf = CertificateFactory.getInstance("X.509")

        val caInput: InputStream
        val ca: X509Certificate
        val stringBuilder: StringBuilder
        val keyStore: KeyStore
        val trustmanager: TrustManagerFactory
        val context: SSLContext

        caInput = resources.openRawResource(
                resources.getIdentifier("appuat_baoviet",
                        "raw", packageName))
        // use closes the resource stream after parsing, even if parsing throws.
        ca = caInput.use { cf.generateCertificate(it) as X509Certificate }
        stringBuilder = StringBuilder()
        stringBuilder.append("ca=").append(ca.subjectDN)
        println(stringBuilder)
        keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        // Loading with null creates an empty keystore, which must happen before any entry can be
        // set.
        keyStore.load(null, null)
        keyStore.setCertificateEntry("ca", ca)


        trustmanager = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustmanager.init(keyStore)
        val url = URL(SOCKET_SERVER)
        val connection = url.openConnection() as HttpsURLConnection
        context = SSLContext.getInstance("SSL")
        context.init(null, trustmanager.trustManagers, SecureRandom())
        val sslSocketFactory = connection.sslSocketFactory
        return OkHttpClient.Builder()
                .sslSocketFactory(sslSocketFactory!!)
                .build()
    }

    /**
     * Builds a fresh client on each call, replacing mStompClient. It wires the topic and lifecycle
     * streams before calling connect, so no frame or event is emitted before they are subscribed.
     */
    @SuppressLint("CheckResult")
    private fun initSocket() {
        if (!isLive) {
            return
        }
        Log.e("socket url:", SOCKET_SERVER)
        mStompClient = Stomp.over(Stomp.ConnectionProvider.OKHTTP, SOCKET_SERVER)
        // Headers must exist before connect() at the end of this method sends them.
        addHeaderForSocket()

        mStompClient!!.topic(TOPIC.replace("[id]", currentUserId.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    Log.d(TAG, "Received " + it.payload)
                    try {
                        // Malformed JSON throws and lands in the catch below.
                        val data = Gson().fromJson(it.payload, Message::class.java)

                        // The open room id from the application is turned into a Long so it can be
                        // compared with bvChatGroupId; null means no room is open.
                        val objChatGroupId =BvOfficeApplication.instance.currentRoomChatId
                        var roomChatId:Long?=null
                        if (objChatGroupId != null)
                            roomChatId =objChatGroupId.toLong()
                        // Taken for messages from other users when no room is open or the message
                        // belongs to a different room.
                        if (data.userId != currentUserId) {
                            if (roomChatId == null || roomChatId != data.bvChatGroupId)
                            {
                                val mBundle = Bundle()
                                if (data.bvChatGroupId != null)
                                    mBundle.putLong("KEY_NOTIFICATION_CHAT", data.bvChatGroupId!!)
                            }
                        }

                        // Every parsed message, including the user's own, reaches EventBus
                        // subscribers.
                        EventBus.getDefault().post(EventReceiverMessage(data))
                    } catch (e: Exception) {
                        // Any failure while handling a payload tears down the client, unbinds
                        // through the companion and starts over with a new client.
                        mAuthSuccess = false
                        mStompClient!!.disconnect()
                        unBindService(null)
                        initSocket()
                    }
                }, Consumer {
                    Log.e(TAG, "Error on subscribe topic", it)
                })
        mStompClient!!.lifecycle().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    when (it.type) {
                        LifecycleEvent.Type.OPENED -> {
                            Log.e(TAG, "initSocket: Opened")
                            mAuthSuccess = true
                        }
                        LifecycleEvent.Type.ERROR -> Log.e(TAG, "initSocket: ERROR")
                        LifecycleEvent.Type.CLOSED -> {
                            Log.e(TAG, "initSocket: CLOSED")
                            // onDestroy sets isLive false before disconnecting, so the CLOSED
                            // event caused by shutdown does not rebuild the client.
                            if (isLive) {
                                mAuthSuccess = false
                                mStompClient!!.disconnect()
                                initSocket()
                            }
                        }
                    }
                })
        // The library takes this interval in milliseconds; 10000 means a heartbeat every 10
        // seconds.
        mStompClient!!.withClientHeartbeat(HEAR_BEAT)
        Log.e(TAG, "initSocket: Start Connection")
        connect()
    }

    /**
     * The login header carries currentUserId in decimal. If the id is null, toString gives "null"
     * and toLong throws, so startService must set the id before the service is created.
     */
    private fun addHeaderForSocket() {
        val socketHeader = HeaderSocket()
        socketHeader.passcode = ""
        socketHeader.login = currentUserId.toString().toLong()
        val passcode = StompHeader("passcode", "")
        val login = StompHeader("login", socketHeader.login.toString())
        val headerList = ArrayList<StompHeader>()
        headerList.add(passcode)
        headerList.add(login)
        mConnectHeaders = headerList
    }
    /**
     * Emit
     * @param event, data (JSONObject)
     */

    fun emit(event: String, `object`: JSONObject) {
        emit(event, `object`.toString())
    }

    /**
     * Emit
     * @param event, data (String)
     */

    @SuppressLint("CheckResult")
    fun emit(event: String, `object`: String) {
        Log.e(TAG, "emit: $event" + "data" + `object`)
        mStompClient!!.send(event, `object`)
                .subscribe({
                    Log.e(TAG, "STOMP echo send successfully")
                }, {
                    Log.e(TAG, "Error send STOMP echo", it)
                })

    }

    /**
     * isLive is cleared first so that reConnect and the CLOSED handler stop rebuilding during
     * teardown.
     */
    override fun onDestroy() {
        isLive = false
        mHandler!!.removeCallbacks(onReconnectRunnable)
        mStompClient!!.disconnect()
        unregisterReceiver(mMessageBroadcastReceiver)
        // Cleared so that the next startService has to supply an id again.
        currentUserId=null
        super.onDestroy()
    }

    companion object {
        private var HEAR_BEAT = 10000
        const val SOCKET_SERVER ="wss://chatserver.example/gs-guide-websocket/websocket"

        /**
         * Set only in the bind callback; startService's replay path and unBindService dereference
         * it.
         */
        var instance: SocketService? = null
            private set
        private  var currentUserId:Long?=null

        /**
         * If the service already runs, the caller gets the cached name and binder at once.
         * Otherwise, binding with BIND_AUTO_CREATE creates the service, which runs onCreate with
         * the id just stored.
         */
        @Synchronized
        fun startService(onServiceConnection: ServiceConnection, id:Long) {
            currentUserId =id
            if (BvOfficeApplication.instance.isServiceRunning(SocketService::class.java)) {
                onServiceConnection.onServiceConnected(instance!!.name, instance!!.iBinder)
                return
            }

            BvOfficeApplication.instance.bindService(Intent(BvOfficeApplication.instance, SocketService::class.java),
                    object : ServiceConnection {
                        override fun onServiceDisconnected(name: ComponentName?) {
                            instance!!.isBound = false
                            onServiceConnection.onServiceDisconnected(name)
                        }

                        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                            // Saves the service object and the wrapper connection so later callers
                            // and unBindService can reach them.
                            instance = (service as SocketServiceBinder).service
                            instance!!.isBound = true
                            instance!!.name = name
                            instance!!.iBinder = service
                            instance!!.onServiceConnection = this

                            onServiceConnection.onServiceConnected(name, service)
                        }
                    }, Context.BIND_AUTO_CREATE
            )
        }

        /**
         * Returns early when nothing is bound. Android does not call onServiceDisconnected after a
         * normal unbind, so isBound is cleared here and the caller's listener, if given, is
         * notified directly with the cached name.
         */
        @Synchronized
        fun unBindService(onServiceConnection: ServiceConnection?) {
            if (instance == null || !instance!!.isBound) {
                return
            }
            instance!!.isBound = false
            if (instance!!.onServiceConnection != null) {
                BvOfficeApplication.instance.unbindService(instance!!.onServiceConnection!!)
            }
            onServiceConnection?.onServiceDisconnected(instance!!.name)
        }
    }
}
