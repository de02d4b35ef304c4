package cn.com.qj.bff;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

import com.yqbsoft.laser.service.esb.core.ServiceBus;

/** Started application with the stand-in's tables emptied; each test loads its own data. */
@SpringBootTest(properties = { "laser.bus.data=", "laser.bus.files=target/test-files" })
@AutoConfigureMockMvc
public abstract class BffTest {
	@Autowired
	protected MockMvc mvc;

	@Autowired
	protected ServiceBus bus;

	/** Loads tables given as {"Kind": [...]} and the cache entries as {"map": {...}}. */
	protected void load(String tables, String cache) {
		// Joins both parts into one document. For example, tables {"A": []} and cache {} give
		// {"tables": {"A": []}, "cache": {}}, so each part must be a JSON object.
		bus.load("{\"tables\": " + tables + ", \"cache\": " + cache + "}");
	}
}
