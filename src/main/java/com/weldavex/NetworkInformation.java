/*
 * Builds a JSON snapshot of Wi-Fi state for Cordova's JavaScript side when the action is
 * "GetInfo". It fills an InfoClass with the Wi-Fi enabled flag, the carrier name and one
 * WirelessNetwork per stored scan result, adding link details to the connected one. Gson then
 * serializes the snapshot into the success callback.
 */
package com.weldavex;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;

/**
 * Reports Wi-Fi state and the visible wireless networks to JavaScript as JSON.
 */
public class NetworkInformation extends CordovaPlugin {	

	public NetworkInformation() {

	}

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) 
	{
		Context context = cordova.getActivity().getApplicationContext();
			
		if(action.equals("GetInfo"))
		{
			InfoClass info = new InfoClass();
			WifiManager wifiMan = (WifiManager)context.getSystemService( Context.WIFI_SERVICE );
			
			info.WifiEnabled = wifiMan.isWifiEnabled();
			info.NetworkOperator = ((TelephonyManager)context.getSystemService( Context.TELEPHONY_SERVICE )).getNetworkOperatorName();
			WifiInfo wifiInfo = wifiMan.getConnectionInfo();
			// Reads the most recent scan without starting a new one, so the list may be stale or
			// empty, which gives an empty AvailableNetworks.
			List<ScanResult> scanResults = wifiMan.getScanResults();
			WirelessNetwork network;
			for (int i = 0; i < scanResults.size(); i++)
			{
				ScanResult result = scanResults.get(i);
				network = new WirelessNetwork();
				network.SSID = result.SSID;
				network.BSSID = result.BSSID;
				network.SignalStrength = result.level;
				network.Frequency = result.frequency;
				// A null connection BSSID, as when no network is joined, makes equals false, so no
				// network is flagged.
				network.Connected = network.BSSID.equals(wifiInfo.getBSSID());
				if (network.Connected)
				{
					// More info especially for connected network
					network.MacAddress = wifiInfo.getMacAddress();
					network.LinkSpeed = wifiInfo.getLinkSpeed();
					network.IPAddress = Formatter.formatIpAddress(wifiInfo.getIpAddress());
				}
				info.AvailableNetworks.add(network);
			}

            // Gson uses the public field names as JSON keys, so renaming a field changes what
            // JavaScript reads.
            callbackContext.success(new Gson().toJson(info)); // Thread-safe.
            return true;
        }
		callbackContext.error("No method specified");
        // Returning false tells Cordova the action was not handled.
        return false;
    }

	public class InfoClass
	{
		public boolean WifiEnabled;
		/**
		 * Created in the constructor so the list is never null and serializes as [] when nothing
		 * was scanned.
		 */
		public ArrayList<WirelessNetwork> AvailableNetworks;
		public String NetworkOperator;
		public InfoClass() {
			//Set default values
			AvailableNetworks = new ArrayList<WirelessNetwork>();
		}
	}
	
	public class WirelessNetwork
	{
		public String SSID = null;
		public String BSSID = null;
		public int SignalStrength;
		public int Frequency;
		public boolean Connected;
		
		// Properties specifically for connected network (Note wifiInfo)		
		public String MacAddress = null;
		/**
		 * Stays 0 for networks that aren't connected; Gson omits the null strings by default.
		 */
		public int LinkSpeed;
		public String IPAddress = null;
		public WirelessNetwork() {

		}
	}

}
