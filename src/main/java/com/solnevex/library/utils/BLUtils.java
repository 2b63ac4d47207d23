/*
 * Drives a BLE parking lock through one BluetoothClient: it checks that Bluetooth is on, scans,
 * connects to a chosen address, finds the writable characteristic and writes a fixed raise or
 * lower command. setBleMac sets one target, and finding that device connects automatically.
 * setMacList sets reservations, and finding a match only opens the dialog listener, so connecting
 * waits for a later initConnect. The flags shared across the asynchronous callbacks are mStarted
 * (one handling per scan), mPendingUp (which command the next connection writes) and isConnect
 * (mirrors the status listener).
 */
package com.solnevex.library.utils;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattCharacter;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.model.BleGattService;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.inuker.bluetooth.library.utils.ByteUtils;
import com.solnevex.library.AppContext;
import com.solnevex.library.bean.ParkingReservation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * 说明: 低功耗蓝牙BLE连接类，通过同步锁及静态定义唯一实例的单例方式实现
 */

public class BLUtils {
    //单例
    private static BLUtils sClientManager;
    /**
     * Created by initBL and set to null by destroyBle. checkBLOpen and initConnect use it without
     * a null check, so initBL must run first.
     */
    private BluetoothClient mClient;

    //UUID
    private UUID serviceUuid = null;
    /**
     * Set by initProfile after each successful connection and reused by upBL's direct write while
     * the link is still up.
     */
    private UUID characterUuid = null;
    //mac地址
    private String mMac;
    //特征UUID前缀
    private static final String MAC_ID = "0000FFF2-0000-1000-8000";
    //应答
    private static final String UP_SUCCESS = "011060070001AE08";
    private static final String DOWN_SUCCESS = "0110600800019E0B";
    //命令
    private static final byte[] UP_BYTES = ByteUtils.stringToBytes("0110600700010200010621");
    /**
     * Written by initWrite whenever no raise is pending.
     */
    private static final byte[] DOWN_BYTES = ByteUtils.stringToBytes("01106008000102000106DE");
    private static final byte[] RESET_BYTES = ByteUtils.stringToBytes("01106008000102000106DE");
    //连接状态标志
    private boolean isConnect;
    //下次连接时写入升锁指令
    private boolean mPendingUp = false;
    //预约车位列表
    private List<ParkingReservation> mReservations = new ArrayList<>();
    //是否已找到目标设备的标志
    private boolean mStarted = false;

    //接口
    private BleListener mBleListener;
    private BleDialogListener mBleDialogListener;

    //连接监听
    private BleConnectResponse mBleConnectResponse = new BleConnectResponse() {
        @Override
        public void onResponse(int code, BleGattProfile bleGattProfile) {
            ZLLogger.debug("Bluetooth.....connect--code=" + code);
            // Only code 0 goes on to discovery handling and the write. Any other code is just
            // logged.
            if (code == 0) {
                ZLLogger.debug("Bluetooth.....连接成功");
                initProfile(bleGattProfile);
            }
        }
    };

    //搜索设备
    private SearchResponse mSearchResponse = new SearchResponse() {
        @Override
        public void onSearchStarted() {
        }

        @Override
        public void onDeviceFounded(SearchResult device) {
            ZLLogger.debug(device.getName() + "----" + device.getAddress());
            // A non-empty reservation list takes priority. The first reservation whose converted
            // serial equals the found address sets mMac and opens the dialog, but no connection
            // starts here.
            if (mReservations.size() > 0) {
                if (mStarted) {
                    return;
                }
                for (ParkingReservation parkingReservation : mReservations) {
                    String mac = sn2Mac(parkingReservation.getSn());
                    if (device.getAddress().equals(mac)) {
                        mMac = mac;
                        mStarted = true;
                        if (mBleDialogListener != null) {
                            mBleDialogListener.onShowDialog(parkingReservation.getCarCarportName());
                        }
                        return;
                    }
                }
            } else {
                // mMac is expected to have been set by setBleMac on this path. Only that address
                // is accepted, and mStarted makes one scan connect at most once even if the device
                // is reported again.
                if (!mMac.equals(device.getAddress())) return;
                if (mStarted) {
                    return;
                }
                mStarted = true;
                initConnect();
            }
        }

        @Override
        public void onSearchStopped() {
        }

        @Override
        public void onSearchCanceled() {
        }
    };

    //BLE打开监听
    private BluetoothStateListener mBleStatusListener = new BluetoothStateListener() {
        @Override
        public void onBluetoothStateChanged(boolean open) {
            // The listener hears every state change. Turning Bluetooth on also restarts the scan,
            // which is how the openBluetooth request in checkBL leads on to searching.
            if (mBleListener != null) {
                mBleListener.onBleState(open);
            }
            if (open) {
                ZLLogger.debug("Bluetooth.....蓝牙已打开");
                initSearch();
            } else {
                ZLLogger.debug("Bluetooth.....蓝牙已关闭");
            }
        }
    };

    //连接状态
    private BleConnectStatusListener mBleConnectStatusListener = new BleConnectStatusListener() {
        @Override
        public void onConnectStatusChanged(String mac, int status) {
            // Only 16 and 32 change isConnect, which the log lines treat as connected and
            // disconnected. Any other status leaves the flag as it was.
            if (status == 16) {
                ZLLogger.debug("Bluetooth.....设备已连接");
                isConnect = true;
            } else if (status == 32) {
                ZLLogger.debug("Bluetooth.....设备已断开");
                isConnect = false;
            }
        }
    };

    //下锁指令回调
    private BleWriteResponse mBleDownResponse = new BleWriteResponse() {
        @Override
        public void onResponse(int code) {
            ZLLogger.debug("Bluetooth.....write---code=" + code);
            if (code == 0) {// 响应成功
                ZLLogger.debug("Bluetooth.....写入成功--- ");
                ToastUtils.toast("降锁完成，请您安全泊车！");
                if (mBleListener != null) {
                    mBleListener.onBleDownResponse();
                }
                // The link is dropped after every successful lower, so a later upBL depends on the
                // status listener having cleared isConnect.
                stopConnect();
            }
        }
    };

    //升锁指令回调
    private BleWriteResponse mBleUpResponse = new BleWriteResponse() {
        @Override
        public void onResponse(int code) {
            ZLLogger.debug("Bluetooth.....write---code=" + code);
            if (code == 0) {// 响应成功
                ZLLogger.debug("Bluetooth.....写入成功--- ");
                // Unlike the lower response, a successful raise keeps the connection open and
                // notifies no listener.
                ToastUtils.toast("升锁完成，欢迎您再次使用！");
            }
        }
    };

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static BLUtils getManager() {
        if (sClientManager == null) {
            synchronized (BLUtils.class) {
                if (sClientManager == null) {
                    sClientManager = new BLUtils();
                }
            }
        }
        return sClientManager;
    }

    //初始化客户端
    public void initBL() {
        ZLLogger.debug("Bluetooth.....initBL----------");
        // Each call makes a new client. The status listener is registered for mMac as it is now;
        // initConnect registers it again for the address it connects to.
        mClient = new BluetoothClient(AppContext.get());
        mClient.registerBluetoothStateListener(mBleStatusListener);
        mClient.registerConnectStatusListener(mMac, mBleConnectStatusListener);
        checkBL();
    }

    //检测蓝牙是否打开，已打开则搜索，否则请求打开
    private void checkBL() {
        ZLLogger.debug("Bluetooth.....checkBL----------");
        // When Bluetooth is off, this only requests opening it. The scan starts later from
        // mBleStatusListener once the state turns on.
        if (mClient.isBluetoothOpened()) {
            initSearch();
        } else {
            mClient.openBluetooth();
        }
    }

    //对外提供监测是否打开BLE
    public boolean checkBLOpen() {
        return mClient.isBluetoothOpened();
    }

    //初始化搜索
    private void initSearch() {
        // Reset before every scan so a device found in this scan can be handled again.
        mStarted = false;
        ZLLogger.debug("Bluetooth.....initSearch----------");
        // The passes run in order: three BLE passes of 3000 ms, one classic pass of 5000 ms, then
        // one BLE pass of 2000 ms. Each device found is reported to mSearchResponse.
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(3000, 3)
                .searchBluetoothClassicDevice(5000)
                .searchBluetoothLeDevice(2000).build();
        mClient.search(request, mSearchResponse);
    }

    //连接设备
    public void initConnect() {
        if (StringUtils.isEmpty(mMac)) {
            ToastUtils.toast("未能获取到mac地址");
            return;
        }
        ZLLogger.debug("Bluetooth.....connect----------");
        mClient.registerConnectStatusListener(mMac, mBleConnectStatusListener);
        // Up to 3 connect retries with a 30000 ms timeout, and up to 3 service-discovery retries
        // with a 20000 ms timeout.
        BleConnectOptions options = new BleConnectOptions.Builder()
                .setConnectRetry(3)
                .setConnectTimeout(30000)
                .setServiceDiscoverRetry(3)
                .setServiceDiscoverTimeout(20000)
                .build();
        mClient.connect(mMac, options, mBleConnectResponse);
    }

    //查找可写的服务与特征，然后写入
    private void initProfile(BleGattProfile bleGattProfile) {
        List<BleGattService> services = bleGattProfile.getServices();
        for (BleGattService service : services) {
            List<BleGattCharacter> characters = service.getCharacters();
            for (int i = 0; i < characters.size(); i++) {
                final BleGattCharacter character = characters.get(i);
                // Matching tests whether the upper-cased UUID text contains the MAC_ID prefix, so
                // the case in which the UUID is formatted doesn't matter.
                if (character.getUuid().toString().toUpperCase().contains(MAC_ID)) {
                    serviceUuid = service.getUUID();
                    characterUuid = character.getUuid();
                    break;
                }
            }
        }
        // The write follows discovery straight away, so a single connection both finds the
        // characteristic and sends the command.
        initWrite();
    }

    //写入升锁或降锁指令
    private void initWrite() {
        if (StringUtils.isEmpty(mMac)) {
            ToastUtils.toast("未能获取到mac地址");
            return;
        }
        // A successful connection writes the raising command when upBL asked for it, else the
        // lowering command.
        if (mPendingUp) {
            mPendingUp = false;
            mClient.write(mMac, serviceUuid, characterUuid, UP_BYTES, mBleUpResponse);
            return;
        }
        mClient.write(mMac, serviceUuid, characterUuid, DOWN_BYTES, mBleDownResponse);
    }

    //检测是否已连接
    private boolean checkIsConnect() {
        return mClient.getConnectStatus(mMac) == 2;
    }

    //升锁
    public void upBL() {
        // Does nothing until initBL has created the client.
        if (mClient != null) {
            // isConnect comes only from the status listener. When it is false, the search is rerun
            // and the raise command is kept for the next connection.
            if (isConnect) {
                mClient.write(mMac, serviceUuid, characterUuid, UP_BYTES, mBleUpResponse);
            } else {
                mPendingUp = true;
                checkBL();
            }
        }
    }

    //降锁
    public void downBL() {
        // Clearing the flag first makes the next connection write the lower command, even if an
        // earlier upBL left a raise pending.
        mPendingUp = false;
        if (mClient == null) {
            // Without a client, initBL builds one and goes on to check and scan. Otherwise the
            // listener is told the current Bluetooth state before the scan restarts.
            initBL();
        } else {
            if (mBleListener != null) {
                mBleListener.onBleState(mClient.isBluetoothOpened());
            }
            checkBL();
        }
    }

    //sn码转mac地址
    private String sn2Mac(String sn) {
        // Only an 8-character serial is converted: its four two-character pairs are reversed and a
        // fixed tail is added, so "11223344" becomes "44:33:22:11:00:AA". Any other length is
        // returned unchanged and used as the address as it is.
        if (sn.length() == 8) {
            //截取四位
            String byte1 = sn.substring(0, 2);
            String byte2 = sn.substring(2, 4);
            String byte3 = sn.substring(4, 6);
            String byte4 = sn.substring(6, 8);
            //组装好数据
            sn = byte4 + ":" + byte3 + ":" + byte2 + ":" + byte1 + ":00:AA";
            ZLLogger.debug("mac==" + sn);
        }
        return sn;
    }

    //对外提供 mac地址
    public void setBleMac(String mac) {
        // Clearing the reservations switches onDeviceFounded to the single-address path, which
        // connects automatically.
        mReservations.clear();
        mMac = sn2Mac(mac);
    }

    //对外提供预约车位列表
    public void setMacList(List<ParkingReservation> parkingReservationList) {
        // mMac is left as it is here. A scan that finds a reserved device overwrites it.
        mReservations.clear();
        mReservations.addAll(parkingReservationList);
    }

    //对外提供回调接口
    public void setOnBleListener(BleListener BleListener) {
        this.mBleListener = BleListener;
    }

    //对外提供回调接口
    public void setOnBleDialogListener(BleDialogListener BleDialogListener) {
        this.mBleDialogListener = BleDialogListener;
    }

    //暂停搜索与连接
    public void stopConnect() {
        // Unlike destroyBle, this keeps the client and its listener registrations, so upBL or
        // downBL can scan again without calling initBL.
        if (mClient != null) {
            ZLLogger.debug("Bluetooth.....stopConnect==" + mMac);
            mClient.stopSearch();
            mClient.clearRequest(mMac, 0);
            mClient.disconnect(mMac);
        }
    }

    //停止搜索与连接，注销监听并释放客户端
    public void destroyBle() {
        if (mClient != null) {
            ZLLogger.debug("Bluetooth.....destroyConnect==" + mMac);
            mClient.stopSearch();
            mClient.clearRequest(mMac, 0);
            mClient.disconnect(mMac);
            mClient.unregisterConnectStatusListener(mMac, mBleConnectStatusListener);
            mClient.unregisterBluetoothStateListener(mBleStatusListener);
            // With no client, upBL does nothing and downBL calls initBL again.
            mClient = null;
        }
    }

    /**
     * onBleState reports every Bluetooth on/off change and is also called by downBL with the
     * current state. onBleDownResponse is called only after a successful lower write.
     */
    public interface BleListener {
        void onBleState(boolean open);

        void onBleDownResponse();
    }

    public interface BleDialogListener {
        /**
         * Receives the matched reservation's car-port name when a scan finds a reserved device.
         */
        void onShowDialog(String carProtName);
    }
}
