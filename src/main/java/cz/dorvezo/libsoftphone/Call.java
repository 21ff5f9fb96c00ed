package cz.dorvezo.libsoftphone;

/**
 * Call has no state of its own. It only holds value types that the native methods in
 * Instance.Calls return.
 */
public final class Call {
	public static final class PayloadNumbers {
		/**
		 * 
		 * @param in Incoming
		 * @param out Outgoing
		 */
		public PayloadNumbers(String in, String out) { incoming = in; outgoing = out;} 
		public String incoming;
		public String outgoing;
	}
	/**
	 * Snapshot returned by Instance.Calls.getStatistics. Every field is set once through the
	 * constructor.
	 */
	public static final class Statistics {
		public static final class Traffic {
			/**
			 * Packet and octet totals are longs, so long calls do not overflow an int.
			 */
			public static final class Counts {
				/**
				 * 
				 * @param packetCount Packet count
				 * @param octetCount Octet count
				 */
				public Counts(long packetCount, long octetCount) { this.packetCount = packetCount; this.octetCount = octetCount; } 
				public long packetCount;
				public long octetCount;
			}
			/**
			 * 
			 * @param incoming Incoming
			 * @param outgoing Outgoing
			 */
			public Traffic(Counts incoming, Counts outgoing) { this.incoming = incoming; this.outgoing = outgoing; } 
			Traffic.Counts incoming;
			Traffic.Counts outgoing;
		} 
		/**
		 * 
		 * @param traffic Traffic
		 * @param networkPacketLossPercentage Network packet loss percentage
		 * @param jitterBufferPacketLossPercentage Jitter buffer packet loss percentage
		 * @param maxJitter Maximum jitter
		 * @param avgJitter Average jitter
		 */
		public Statistics(Statistics.Traffic traffic, int networkPacketLossPercentage, int jitterBufferPacketLossPercentage, double maxJitter, double avgJitter) {
			this.traffic = traffic;
			this.networkPacketLossPercentage = networkPacketLossPercentage;
			this.jitterBufferPacketLossPercentage = jitterBufferPacketLossPercentage;
			this.maxJitter = maxJitter;
			this.avgJitter = avgJitter;
		} 
		public Traffic traffic;
		public int networkPacketLossPercentage;
		public int jitterBufferPacketLossPercentage;
		public double maxJitter;
		public double avgJitter;
	}

	public Call() {}
}
