// Stand-in for the ad service's request: it carries nothing, as the stand-in banner loads no ad.
package com.google.android.gms.ads;

public final class AdRequest {
	public static final int GENDER_MALE = 1;
	public static final String DEVICE_ID_EMULATOR = "emulator";

	public static final class Builder {
		/**
		 * The gender is ignored here, whereas the library's builder records it in the request.
		 */
		public Builder setGender(int gender) {
			return this;
		}

		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
