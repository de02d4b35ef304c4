/*
 * Starts the Spring Boot application and scans for components under both the BFF package and the
 * com.yqbsoft.laser package, so beans from both are wired into one context.
 */
package cn.com.qj.bff;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 描述：BFF 启动类（laser 服务总线的组件在 com.yqbsoft.laser 下）
 */
@SpringBootApplication(scanBasePackages = { "cn.com.qj.bff", "com.yqbsoft.laser" })
public class BffApplication {

	public static void main(String[] args) {
		SpringApplication.run(BffApplication.class, args);
	}
}
