#!/usr/bin/env bash
# 安装（缺少时）并启动 MariaDB、Redis、ZooKeeper，创建数据库和用户；重复运行无害
set -eu
DB=${DB_NAME:-admin_sso} DB_USER=${DB_USER:-admin} DB_PASS=${DB_PASS:-admin}
export DEBIAN_FRONTEND=noninteractive
missing=""
command -v mariadbd >/dev/null || [ -x /usr/sbin/mariadbd ] || missing="$missing mariadb-server"
command -v redis-server >/dev/null || missing="$missing redis-server"
[ -x /usr/share/zookeeper/bin/zkServer.sh ] || missing="$missing zookeeper"
if [ -n "$missing" ]; then
    apt-get update -q
    apt-get install -y -q $missing
fi
mysqladmin ping >/dev/null 2>&1 || service mariadb start
redis-cli ping >/dev/null 2>&1 || redis-server --daemonize yes --dir /tmp
/usr/share/zookeeper/bin/zkServer.sh status >/dev/null 2>&1 || /usr/share/zookeeper/bin/zkServer.sh start
for i in $(seq 30); do
    mysqladmin ping >/dev/null 2>&1 && redis-cli ping >/dev/null 2>&1 \
        && /usr/share/zookeeper/bin/zkServer.sh status >/dev/null 2>&1 && break
    sleep 1
done
# ${DB}_test 供测试使用
mysql -e "CREATE USER IF NOT EXISTS '$DB_USER'@'localhost' IDENTIFIED BY '$DB_PASS';"
for db in $DB ${DB}_test; do
    mysql -e "CREATE DATABASE IF NOT EXISTS $db DEFAULT CHARACTER SET utf8mb4; GRANT ALL ON $db.* TO '$DB_USER'@'localhost';"
done
echo "services ready"
