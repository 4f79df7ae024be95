package nl.gallafen.device.link;

/**
 * Код команды.
 * 
 */
public enum CommandCode {

	INFO(0x0F),
	ACK(0x21),
	NACK(0x3F),
	LISTEN(0x00, 0x00),
	
	GET_FEEDBACKS(0x30), // запрос на перечень обратных информаций
	EVENT_FEEDBACKS(0x31),
	GET_CONFIG_MASTER(0x32), 
	SET_CONFIG_MASTER(0x34), 
	
	SET_ACTIVE_GENERATOR(0x80),
	GET_CONFIG_GENERATOR(0x81), // запрос на конфигурацию генератора
	GENERATE_TRACK_PACKET(0x82), // передача данных для телеграммы
	
	BOOSTER_ON(0x90, 0x00),
	GET_STATUS(0x91), // запрос на состояние
	GET_CURRENT(0x92),
	GET_CONFIG_BOOSTER(0x93), 
	SET_CONFIG_BOOSTER(0x94), 
	
	SET_ADDRESS(0x95), // назначение адреса устройству
	SET_REVERSE(0x96), // изменение направления
	SET_SERIAL(0x97), // установка серийного номера
	GET_SERIAL(0x98), // запрос серийного номера
	
	CONFIG_MANAGER(0x99),
	
	SET_WATCHDOG(0x9A), // установка сторожевого таймера
	
	SET_CONFIG_RAILSPEED(0x9B),
	SET_ACTIVE_RAILSPEED(0x9C),
	EVENT_RAILSPEED(0x9D),
	GET_CONFIG_RAILSPEED(0x9E),
	SET_TEXT_RAILSPEED(0x9F),
	
	SET_IP_MAC(0xF4), // установка IP и MAC адреса
	GET_IP_MAC(0xF5), // получить IP и MAC адрес
	
	UNKNOWN(-1);
	
	private static final int BYTE_MASK = 0xFF;
	
	private static final CommandCode[] BY_CODE; 
	static {
		BY_CODE = new CommandCode[256]; 
		// UNKNOWN is left out because its code -1 masks to 255. If two constants share a low byte,
		// the later one wins.
		for (CommandCode v : getValues()) {
			if (v != UNKNOWN) {
				BY_CODE[v.code & BYTE_MASK] = v;
			}
		}
		// Every slot is filled, so fromCode never returns null.
		for (int i = 0; i < BY_CODE.length; i++) {
			if (BY_CODE[i] == null) {
				BY_CODE[i] = UNKNOWN;
			}
		}
	}
	
	public static CommandCode[] getValues() {
		return values().clone();
	}
	
	/**
	 * Enum.valueOf throws IllegalArgumentException on an unknown name and NullPointerException on
	 * null.
	 */
	public static CommandCode fromName(String name) {
		return Enum.valueOf(CommandCode.class, name);
	}
	
	/**
	 * Only the low byte is used: 0x130 finds GET_FEEDBACKS, and -1 finds UNKNOWN because no
	 * constant uses 0xFF.
	 */
	public static CommandCode fromCode(int code) {
		return BY_CODE[code & BYTE_MASK];
	}
	
	private final int code;
	private final int subCode;

	/**
	 * Sets subCode equal to code, e.g. ACK is 0x21/0x21; only LISTEN and BOOSTER_ON have subCode
	 * 0x00.
	 */
	CommandCode(int code) {
		this(code, code);
	}
	
	CommandCode(int code, int subCode) {
		this.code = code;
		this.subCode = subCode;
	}
	
	public int getCode() {
		return code;
	}
		
	public int getSubCode() {
		return subCode;
	}
	
}
