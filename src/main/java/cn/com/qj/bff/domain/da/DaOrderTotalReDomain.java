/*
 * Wraps a single order total id, boxed so that an absent id stays null.
 */
package cn.com.qj.bff.domain.da;

/** 描述：订单汇总返回 */
public class DaOrderTotalReDomain {

	private Integer orderTotalId;

	public Integer getOrderTotalId() {
		return orderTotalId;
	}

	public void setOrderTotalId(Integer orderTotalId) {
		this.orderTotalId = orderTotalId;
	}
}
