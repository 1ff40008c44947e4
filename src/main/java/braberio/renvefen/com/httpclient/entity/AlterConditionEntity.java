/*
 * Holds one public, nullable Long id with no methods or checks.
 */
package braberio.renvefen.com.httpclient.entity;

/**
 * Description: 修改个人筛选条件
 */
public class AlterConditionEntity {
    public Long id;
}
