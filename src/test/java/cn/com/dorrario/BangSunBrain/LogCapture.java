/*
 * A test helper that adds a writer appender to the log4j root logger on construction and removes
 * it on close. Try-with-resources thus bounds the capture, and toString returns what was logged in
 * SimpleLayout form.
 */
package cn.com.dorrario.BangSunBrain;

import java.io.StringWriter;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;

/**
 * Collects what log4j logs while it is open.
 */
class LogCapture implements AutoCloseable {
	private final StringWriter log = new StringWriter();
	private final WriterAppender appender = new WriterAppender(new SimpleLayout(), log);

	LogCapture() {
		Logger.getRootLogger().addAppender(appender);
	}

	@Override
	public String toString() {
		return log.toString();
	}

	@Override
	public void close() {
		Logger.getRootLogger().removeAppender(appender);
	}
}
