/*
 * Android service that keeps one MINA TCP connection to a host and port read from the "setting"
 * preferences, sends queued commands as serialized request objects and reports outcomes through
 * broadcasts. AddParamToList puts commands with growing request ids into a shared list, and
 * sendObj writes them when connected or otherwise starts a connect thread. The session handler
 * drops a command when a reply with its id arrives. A heartbeat runnable on mHandler broadcasts
 * "Timeout" for commands queued too long and drops them. Connect attempts are kept to one at a
 * time through isConnecting, and a connectivity receiver starts a new attempt when a network is
 * reported.
 */
package com.x7.socket;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.FileDescriptor;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.apache.mina.core.RuntimeIoException;
import org.apache.mina.core.filterchain.IoFilterAdapter;
import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.service.IoConnector;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.service.IoService;
import org.apache.mina.core.service.IoServiceListener;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.serialization.ObjectSerializationCodecFactory;
import org.apache.mina.filter.logging.LoggingFilter;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

public class SocketService extends Service {

	private static final String SETTINGFILE = "setting";

	private static final String TAG = "SocketService";

	/**
	 * Action for each outcome. Intents carry "result" ("Timeout", "Received" or
	 * "ConnectCompleted") and the request object under "object".
	 */
	public static final String SOCKET_RESULT = "com.zhengbu.ts.message_SOCKET_RESULT";

	/**
	 * Broadcast with no extras right after a connect attempt succeeds.
	 */
	public static final String SOCKET_CONNECTED = "com.zhengbu.ts.message_SOCKET_CONNECTED";

	/**
	 * Overwritten in onBind by the saved "host_address" string, empty if unset.
	 */
	private static String hostAddress = "203.0.113.10";// IP地址

	public static int portNumber = 0;// 端口号

	private static final long HEART_BEAT_RATE = 10 * 1000L; // 发送心跳的频率

	/**
	 * Measured from the queue time (commandTime), not from the send time.
	 */
	private static final long COMMAND_TIME_OUT = 15 * 1000L;

	private NetStateReceiver netStateReceiver;

	/**
	 * Grows by one per queued command, so ids are unique within one service instance; replies are
	 * matched to commands by this id.
	 */
	private long mRequestID = 0;

	/**
	 * Guarded by synchronizing on the list itself. It is created in onBind before any connect
	 * thread starts, and those threads are what schedule the heartbeat that reads it.
	 */
	private List<CommandInfo> commands;

	private IoSession mIoSession;

	private IoConnector connector;

	private IBinder iBackService = null;

	/**
	 * Volatile because connect threads reset it while sendObj reads it on other threads.
	 */
	private volatile boolean isConnecting = false;
	
	/**
	 * True from sessionOpened until the session is destroyed or a new initSocket begins.
	 */
	private boolean isConnected = false;

	/**
	 * Set when a connect request arrives while another attempt runs, and reset to 0 when a session
	 * opens; otherwise only logged.
	 */
	private long connNeedTime = 0L;
	
	/**
	 * Start of the current attempt; InitSocketThread's finally compares against it before
	 * retrying.
	 */
	private long connTryTime = 0L;

	private long sendTime = 0L;

	private long recvTime = 0L;

	private CommandInfo AddParamToList(SocketParam param) {

		CommandInfo commandInfo = new CommandInfo();
		// Stamps the next id and the queue time, then appends under the list lock; sendObj takes
		// the returned object.
		commandInfo.setRequestID(mRequestID++);
		commandInfo.setCommandTime(System.currentTimeMillis());
		commandInfo.setParam(param);
		synchronized (commands) {
			commands.add(commandInfo);
		}

		return commandInfo;
	}

	@Override
	public IBinder onBind(Intent intent) {

		// A fresh list on each bind, so commands from an earlier bind are dropped.
		commands = new ArrayList<CommandInfo>();

		// Read before the connect thread starts, so that thread sees the configured host and port.
		SharedPreferences sp = this.getApplication().getSharedPreferences(SETTINGFILE, MODE_PRIVATE);
		hostAddress = sp.getString("host_address", "");
		portNumber = sp.getInt("host_port", 0);

		new InitSocketThread().start();

		IntentFilter filter = new IntentFilter();
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		netStateReceiver = new NetStateReceiver();
		registerReceiver(netStateReceiver, filter);

		// Returns the binder built in onCreate, which the service lifecycle runs before onBind.
		return iBackService;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Stub binder: transact returns false and queryLocalInterface returns null, so a bound
		// client gets no callable interface and learns results only from the broadcasts.
		iBackService = new IBinder() {

			// declared by android-all's IBinder (hidden from the public SDK)
			public void shellCommand(FileDescriptor in, FileDescriptor out, FileDescriptor err, String[] args,
									 android.os.ShellCallback shellCallback, android.os.ResultReceiver resultReceiver) {
			}

			@Override
			public void linkToDeath(DeathRecipient recipient, int flags) throws RemoteException {
			}

			@Override
			public boolean isBinderAlive() {
				return false;
			}

			@Override
			public IInterface queryLocalInterface(String descriptor) {
				return null;
			}

			@Override
			public boolean pingBinder() {
				return false;
			}

			@Override
			public boolean unlinkToDeath(DeathRecipient recipient, int flags) {
				return false;
			}

			@Override
			public void dump(FileDescriptor fd, String[] args) throws RemoteException {
			}

			@Override
			public void dumpAsync(final FileDescriptor fd, final String[] args) throws RemoteException {
			}

			@Override
			public boolean transact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
				return false;
			}

			@Override
			public String getInterfaceDescriptor() throws RemoteException {
				return "";
			}
		};
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.unregisterReceiver(netStateReceiver);
		// Stops the heartbeat loop before the connector's resources are released.
		mHandler.removeCallbacks(heartBeatRunnable);
		if (connector != null) {
			connector.dispose();
		}
	}

	/**
	 * One queued request: id, queue time, last send time (0 until written) and the parameter to
	 * send.
	 */
	private class CommandInfo {

		private long requestID;

		private long commandTime;

		private long sendTime;

		private SocketParam param;

		public long getCommandTime() {
			return commandTime;
		}

		public void setCommandTime(long commandTime) {
			this.commandTime = commandTime;
		}

		public SocketParam getParam() {
			return param;
		}

		public void setParam(SocketParam param) {
			this.param = param;
		}

		public long getRequestID() {
			return requestID;
		}

		public void setRequestID(long requestID) {
			this.requestID = requestID;
		}

		public long getSendTime() {
			return sendTime;
		}

		public void setSendTime(long sendTime) {
			this.sendTime = sendTime;
		}

	}

	private Handler mHandler = new Handler();

	private Runnable heartBeatRunnable = new Runnable() {

		@Override
		public void run() {
			synchronized (commands) {
				if (commands.size() > 0) {
					// Checks only run once the first command's last send is at least one period
					// old. A command never sent has send time 0, so it always qualifies.
					if (System.currentTimeMillis() - commands.get(0).getSendTime() >= HEART_BEAT_RATE) {
						// 当心跳时间到时，判断commands里面命令是否超时，超时则返回结果
						Log.i(TAG, "Heart beat" + String.valueOf(commands.size()));

						for (int i = 0; i < commands.size(); i++) {

							// Example: queued at 1000 and checked at 17000 is 16000 ≥ 15000, so it
							// gets a "Timeout" broadcast with a "Fail" request object and is
							// removed. Checked at 12000, it stays.
							if (System.currentTimeMillis() - commands.get(i).getCommandTime() >= COMMAND_TIME_OUT) {
								Intent intent = new Intent(SOCKET_RESULT);
								intent.putExtra("result", "Timeout");
								MyRequestObject msg = new MyRequestObject(commands.get(i).getRequestID(),
										commands.get(i).getParam().getName(), "Fail", commands.get(i).getParam().getBytes());
								intent.putExtra("object", msg);
								sendBroadcast(intent);

								// i-- keeps the index on the element that slid into the removed
								// slot, so none is skipped.
								commands.remove(i);
								i--;
							}
						}
						// Removing first leaves a single pending heartbeat even if another path
						// has posted one.
						mHandler.removeCallbacks(heartBeatRunnable);
						mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
						return;
					}
				}
			}

			// Reached when the list is empty or the check is not yet due, keeping the loop alive.
			mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
		}
	};

	public boolean sendObj(CommandInfo commandInfo) {
		try {
			if (isConnected) {
				// The payload bytes and the param name are wrapped with the request id. MINA's
				// write is asynchronous, so true means queued for writing, not delivered.
				MyRequestObject msg = new MyRequestObject(commandInfo.getRequestID(),
						commandInfo.getParam().getName(), "", commandInfo.getParam().getBytes());
				mIoSession.write(msg);
				commandInfo.setSendTime(System.currentTimeMillis());
				return true;
			} else {
				// Returns false but the command stays in the list, and sessionOpened sends it once
				// connected.
				if (!isConnecting) {
					new InitSocketThread().start();
				}
				return false;
			}

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Synchronized test-and-set, so exactly one thread wins the right to connect; the winner
	 * clears the flag in InitSocketThread's finally.
	 */
	private synchronized boolean tryStartConnecting() {
		if (isConnecting) {
			return false;
		}
		isConnecting = true;
		return true;
	}

	/**
	 * Runs an attempt off the caller's thread, because initSocket blocks on the connect future for
	 * up to its 10 second timeout.
	 */
	class InitSocketThread extends Thread {
		@Override
		public void run() {
			super.run();

			// A losing thread only records the request time and exits.
			if (!tryStartConnecting()) {
				connNeedTime = System.currentTimeMillis();
				Log.i("C","Need" + String.valueOf(connNeedTime));
			} else {
				try {
					// 启动时初始化SOCKET
					connTryTime = System.currentTimeMillis();
					Log.i("C","Start" + String.valueOf(connTryTime));

					initSocket();
				} finally {
					// Cleared first, so the retry started below can win tryStartConnecting.
					isConnecting = false;
					mHandler.removeCallbacks(heartBeatRunnable);
					mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
					Log.i("C","End");
					if (!isConnected) {
						// 1000 * 10 * 10 is 100000 ms. An attempt that ends within 100 seconds of
						// its start does not retry here; sendObj or the network receiver starts
						// the next one.
						if (System.currentTimeMillis() > connTryTime + 1000 * 10 * 10) {
							new SocketService.InitSocketThread().start();
							Log.i("C","R");
						}
					}
				}
			}
		}
	}

	// 初始化SOCKET
	private void initSocket() {

		// Marked disconnected before anything else, so sendObj stops writing while the connector
		// is rebuilt.
		isConnected = false;

		Log.i(TAG, "initSocket");

		// Each attempt disposes the old connector and builds a new one with fresh filters.
		if (connector != null) {
			connector.dispose();
			Log.i(TAG, "dispose");
		}
		connector = new NioSocketConnector();
		connector.setConnectTimeoutMillis(10 * 1000);

		// Its sessionClosed does not pass the event to nextFilter, so later filters and
		// ClientHandler.sessionClosed never see a close. The listener's sessionDestroyed below
		// clears the state instead.
		connector.getFilterChain().addFirst("reconnection", new IoFilterAdapter() {
			@Override
			public void sessionClosed(NextFilter nextFilter, IoSession session) throws Exception {

			}
		});
		// Sits before the codec, so it logs encoded buffers rather than decoded objects.
		connector.getFilterChain().addLast("logger", new LoggingFilter());
		// Only the chain's own message class is read from the connection; the SerialObject it
		// carries is checked again by MyRequestObject.
		ObjectSerializationCodecFactory codecFactory = new ObjectSerializationCodecFactory();
		codecFactory.accept(MyRequestObject.class.getName());
		connector.getFilterChain().addLast("codec", new ProtocolCodecFilter(codecFactory));

		// In seconds: both-idle 300, read 400, write 500. sessionOpened lowers both-idle to 180,
		// and any idle event closes the session.
		connector.getSessionConfig().setIdleTime(IdleStatus.BOTH_IDLE, 300);
		connector.getSessionConfig().setIdleTime(IdleStatus.READER_IDLE, 400);
		connector.getSessionConfig().setIdleTime(IdleStatus.WRITER_IDLE, 500);
		connector.setHandler(new ClientHandler());
		// Clears the connection flag and the session reference when MINA destroys the session.
		connector.addListener(new IoListener() {
			@Override
			public void sessionDestroyed(IoSession session) throws Exception {
				isConnected = false;
				mIoSession = null;
			}
		});

		try {
			ConnectFuture future = connector.connect(new InetSocketAddress(hostAddress, portNumber));
			// Blocks this connect thread until the attempt succeeds, fails or hits the 10 second
			// timeout.
			future.awaitUninterruptibly();
			if (future.isDone()) {
				if (future.isConnected()) {
					mIoSession = future.getSession();
					// SOCKET_CONNECTED goes first, then SOCKET_RESULT with "ConnectCompleted" and
					// a request object with id 0 and no payload.
					Intent intent = new Intent(SOCKET_CONNECTED);
					sendBroadcast(intent);
					mHandler.removeCallbacks(heartBeatRunnable);
					mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
					
					intent = new Intent(SOCKET_RESULT);
					intent.putExtra("result", "ConnectCompleted");
					MyRequestObject msg = new MyRequestObject(0, "", "ConnectCompleted", null);
					intent.putExtra("object", msg);
					sendBroadcast(intent);
					
				} else {
					// A failed attempt disposes the connector; the next attempt builds a new one.
					connector.dispose();
				}
			} else {
				connector.dispose();
			}
		} catch (RuntimeIoException e) {
			connector.dispose();
		} catch (Exception e) {
			connector.dispose();
		}
	}

	/**
	 * MINA session callbacks; they run on MINA's I/O threads, not on mHandler's thread.
	 */
	private class ClientHandler extends IoHandlerAdapter {

		@Override
		public void sessionCreated(IoSession session) throws Exception {
			Log.i(TAG, "sessionCreated");
		}

		@Override
		public void sessionOpened(IoSession session) throws Exception {

			Log.i(TAG, "sessionOpened");
			connNeedTime = 0L;
			// Must be set before the loop below, since sendObj writes only when isConnected is
			// true. Every pending command is then written again, including ones already sent.
			isConnected = true;
			// 3 * 60 = 180 seconds of both-idle before sessionIdle closes the session.
			session.getConfig().setBothIdleTime(3 * 60);
			mIoSession = session;
			synchronized (commands) {
				for (int i = 0; i < commands.size(); i++) {
					sendObj(commands.get(i));
				}
			}
		}

		@Override
		public void sessionClosed(IoSession session) throws Exception {
			Log.i(TAG, "sessionClosed");
			isConnected = false;
		}

		@Override
		public void sessionIdle(IoSession session, IdleStatus status) throws Exception {
			Log.i(TAG, "sessionIdle- idle " + status.toString());
			if (session != null) {
				// Every idle status closes the session; reconnecting is left to sendObj, the
				// receiver or the retry in InitSocketThread.
				session.close(true);
			}
		}

		@Override
		public void exceptionCaught(IoSession session, Throwable cause) throws Exception {
			Log.i(TAG, "exceptionCaught:" + cause.getMessage());
			// Every exception closes the session, and the listener then clears the state.
			session.close(true);
		}

		@Override
		public void messageReceived(IoSession session, Object message) throws Exception {

			mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);

			recvTime = System.currentTimeMillis();

			MyRequestObject msg = (MyRequestObject) message;
			SerialObject obj = msg.getSerialObject();

			Log.i(TAG, "接收成功：" + String.valueOf(msg.getRequestID()) + "," + msg.getName() + "   Commands:"
					+ String.valueOf(commands.size()));

			// Broadcast as "Received" before the matching command is removed; a reply whose id
			// matches no command is still broadcast.
			Intent intent = new Intent(SocketService.SOCKET_RESULT);
			intent.putExtra("object", msg);
			intent.putExtra("result", "Received");
			sendBroadcast(intent);

			synchronized (commands) {
				// Removes only the first command with the reply's id, which is enough since ids
				// are unique per instance.
				for (int i = 0; i < commands.size(); i++) {
					if (commands.get(i).getRequestID() == msg.getRequestID()) {
						commands.remove(i);
						break;
					}
				}
			}
		}

		@Override
		public void messageSent(IoSession session, Object message) throws Exception {
			// Only logged; the send time is recorded in sendObj instead.
			MyRequestObject msg = (MyRequestObject) message;

			Log.i(TAG, "已经发送：" + String.valueOf(msg.getRequestID()) + "," + msg.getName() + "   Commands:"
					+ String.valueOf(commands.size()));
		}
	}

	/**
	 * Registered in onBind for connectivity changes; it starts a connect thread whenever a usable
	 * network is reported.
	 */
	public class NetStateReceiver extends BroadcastReceiver {

		private Context mContext;

		@Override
		public void onReceive(Context context, Intent intent) {

			this.mContext = context;

			String action = intent.getAction();

			if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				// Runs even when a session is open: the new thread's initSocket disposes the
				// current connector and connects again.
				if (getAPNType(mContext) > 0) {
					// 网络可用的处理
					new InitSocketThread().start();
				}
			}
		}

		// 获取APN类型（此为自定义）
		private int getAPNType(Context context) {
			// Returns 0 for no active network or an unhandled type, 1 for Wi-Fi, 2 for non-roaming
			// UMTS and 3 for any other mobile network. Only zero versus non-zero is used.
			ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

			if (networkInfo == null) {
				return 0;
			}

			int netType = networkInfo.getType();

			if (netType == ConnectivityManager.TYPE_WIFI) {
				return 1;
			} else if (netType == ConnectivityManager.TYPE_MOBILE) {

				int subType = networkInfo.getSubtype();

				TelephonyManager telephonyManager = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);

				if (subType == TelephonyManager.NETWORK_TYPE_UMTS && !telephonyManager.isNetworkRoaming()) {
					return 2;
				} else {
					return 3;
				}
			}
			return 0;
		}

	}

	/**
	 * No-op listener base; initSocket overrides only sessionDestroyed.
	 */
	public class IoListener implements IoServiceListener {

		@Override
		public void serviceActivated(IoService service) throws Exception {
		}

		@Override
		public void serviceDeactivated(IoService service) throws Exception {
		}

		@Override
		public void serviceIdle(IoService service, IdleStatus status) throws Exception {
		}

		@Override
		public void sessionCreated(IoSession session) throws Exception {
		}

		@Override
		public void sessionClosed(IoSession session) throws Exception {
		}

		@Override
		public void sessionDestroyed(IoSession session) throws Exception {
		}

	}
}
